/*
 * Stand-in for the hellocharts chart library, which no registry here serves, under the names the
 * chart screen uses: it keeps the data it is given and draws it plainly; it is not the library's
 * renderer.
 */
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import lecho.lib.hellocharts.d.n;
import lecho.lib.hellocharts.e.j;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;

/** Draws each line's points joined, inside the current viewport; a tap selects the nearest x. */
public class LineChartView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private LineChartData data;
	private final Viewport maximum = new Viewport();
	private Viewport current = new Viewport();
	private j listener;
	private n zoom;
	private boolean selectable;

	public LineChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStrokeWidth(3);
	}

	public LineChartData getData() {
		return data;
	}

	public void a(LineChartData data) {
		this.data = data;
		for (Line line : data.lines)
			for (PointValue point : line.values) {
				maximum.right = Math.max(maximum.right, point.x);
				maximum.top = Math.max(maximum.top, point.y);
			}
		current = new Viewport(maximum);
		invalidate();
	}

	public void a(n zoom) {
		this.zoom = zoom;
	}

	public void a(j listener) {
		this.listener = listener;
	}

	public void a(Viewport viewport) {
		maximum.left = viewport.left;
		maximum.top = viewport.top;
		maximum.right = viewport.right;
		maximum.bottom = viewport.bottom;
	}

	public void b(Viewport viewport) {
		current = new Viewport(viewport);
		invalidate();
	}

	public Viewport e() {
		return maximum;
	}

	public void f() {
		selectable = true;
	}

	private float xOf(float x) {
		return current.right == current.left ? getWidth() / 2f : (x - current.left) / (current.right - current.left) * getWidth();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (data == null)
			return;
		for (Line line : data.lines) {
			paint.setColor(line.color);
			PointValue previous = null;
			for (PointValue point : line.values) {
				float x = xOf(point.x), y = getHeight() * (current.top - point.y) / (current.top - current.bottom);
				canvas.drawCircle(x, y, 4, paint);
				if (previous != null && line.lines)
					canvas.drawLine(xOf(previous.x), getHeight() * (current.top - previous.y) / (current.top - current.bottom), x, y, paint);
				previous = point;
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!selectable || listener == null || data == null || data.lines.isEmpty() || data.lines.get(0).values.isEmpty())
			return super.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int nearest = 0;
			java.util.List<PointValue> points = data.lines.get(0).values;
			for (int i = 1; i < points.size(); i++)
				if (Math.abs(xOf(points.get(i).x) - event.getX()) < Math.abs(xOf(points.get(nearest).x) - event.getX()))
					nearest = i;
			listener.a(nearest);
		}
		return true;
	}
}
