/*
 * Loads readings from RecordBPDao into three int series and draws them as dots joined by lines.
 * Data changes only in loadData, and drawing follows invalidate, so callers load first and then
 * call refreshChart.
 */
package com.garberia.blt.bp.history.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garberia.util.dao.RecordBPDao;

import java.util.List;

/**
 * The current family member's readings as curves, oldest on the left: systolic, diastolic and
 * pulse against the 0 to 250 scale that ScaleView labels.
 */
public class MyBcChatView extends View {
	static final int SCALE_TOP = 250;
	private static final int[] COLORS = { 0xFFD32F2F, 0xFF1E88E5, 0xFF2E7D32 };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Starts with three empty series, so nothing is drawn before loadData.
	 */
	private int[][] values = new int[3][0];

	public MyBcChatView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStrokeWidth(4);
	}

	/** Reads the readings again: rows come newest first as sbp, dbp, hr, date, id. */
	public void loadData() {
		new RecordBPDao(getContext());
		List rows = RecordBPDao.findAllForFamily(getContext());
		// The array is replaced, not filled in place, so an array taken earlier from getValues
		// keeps the old data.
		values = new int[3][rows.size()];
		for (int i = 0; i < rows.size(); i++) {
			// The reversed index puts the oldest reading at i = 0: with 3 rows, i = 0 reads row 2.
			String[] row = (String[]) rows.get(rows.size() - 1 - i);
			// The first three columns must parse as ints; otherwise NumberFormatException leaves
			// loadData.
			for (int series = 0; series < 3; series++)
				values[series][i] = Integer.parseInt(row[series]);
		}
	}

	public void refreshChart() {
		invalidate();
	}

	/** The readings drawn, per series: systolic, diastolic, pulse. */
	public int[][] getValues() {
		return values;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Points span the full width: 5 readings on 400 px give a step of 100 and x from 0 to 400.
		// A single reading gets step 0 and sits at x = 0.
		float step = values[0].length > 1 ? (float) getWidth() / (values[0].length - 1) : 0;
		for (int series = 0; series < 3; series++) {
			paint.setColor(COLORS[series]);
			for (int i = 0; i < values[series].length; i++) {
				// Value 0 maps to the bottom and 250 to the top: on 500 px, 120 gives 500 × (1 −
				// 0.48) = 260. Values above 250 fall above the view.
				float x = i * step, y = getHeight() * (1 - values[series][i] / (float) SCALE_TOP);
				canvas.drawCircle(x, y, 5, paint);
				// Each line runs back to the previous point, whose y is computed again from its
				// value.
				if (i > 0)
					canvas.drawLine(x - step, getHeight() * (1 - values[series][i - 1] / (float) SCALE_TOP), x, y, paint);
			}
		}
	}
}
