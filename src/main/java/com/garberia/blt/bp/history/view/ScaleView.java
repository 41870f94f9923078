/*
 * Draws a label every 50 from 0 to MyBcChatView.SCALE_TOP at the same heights the chart uses, so
 * each label lines up with its value on the curves. The unit is read on each draw, so drawScale
 * after a unit change relabels the scale.
 */
package com.garberia.blt.bp.history.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garberia.util.AppState;
import com.garberia.util.prefs.BreatheSettings;

/** The value scale beside the history chart, in the unit the settings hold. */
public class ScaleView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ScaleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFF333333);
		paint.setTextSize(24);
	}

	public void drawScale() {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Any unit string other than exactly "mmHg" gives kPa labels.
		boolean mmHg = BreatheSettings.getPressureUnit(getContext()).equals("mmHg");
		for (int value = 0; value <= MyBcChatView.SCALE_TOP; value += 50) {
			// On 500 px, 100 sits at y = 300, matching the chart's formula.
			float y = getHeight() * (1 - value / (float) MyBcChatView.SCALE_TOP);
			// In kPa the labels are converted, so 100 shows 13.3. The baseline is kept at least
			// one text size down, so the top label at y = 0 stays visible.
			canvas.drawText(mmHg ? String.valueOf(value) : String.valueOf(AppState.mmHgToKpa(value)), 0,
					Math.max(paint.getTextSize(), y), paint);
		}
	}
}
