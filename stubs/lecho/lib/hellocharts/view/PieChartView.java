/*
 * Stand-in for the hellocharts chart library, which no registry here serves, under the names the
 * chart screen uses: it keeps the data it is given and draws it plainly; it is not the library's
 * renderer.
 */
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import lecho.lib.hellocharts.e.k;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;

/** Draws the slices as arcs in proportion to their values; a tap selects the slice under it. */
public class PieChartView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private PieChartData data;
	private k listener;

	public PieChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PieChartData getData() {
		return data;
	}

	public void a(PieChartData data) {
		this.data = data;
		invalidate();
	}

	public void a(k listener) {
		this.listener = listener;
	}

	private float total() {
		float total = 0;
		for (SliceValue slice : data.slices)
			total += slice.value;
		return total;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (data == null || total() == 0)
			return;
		float size = Math.min(getWidth(), getHeight()), start = -90;
		RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
		for (SliceValue slice : data.slices) {
			paint.setColor(slice.color);
			canvas.drawArc(oval, start, 360 * slice.value / total(), true, paint);
			start += 360 * slice.value / total();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (listener == null || data == null || total() == 0)
			return super.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP) {
			double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f)) + 90;
			float at = (float) ((angle + 360) % 360), start = 0;
			for (int i = 0; i < data.slices.size(); i++) {
				start += 360 * data.slices.get(i).value / total();
				if (at < start) {
					listener.a(i);
					break;
				}
			}
		}
		return true;
	}
}
