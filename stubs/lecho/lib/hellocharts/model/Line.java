/*
 * Stand-in for the hellocharts chart library, which no registry here serves, under the names the
 * chart screen uses: it keeps the data it is given and draws it plainly; it is not the library's
 * renderer.
 */
package lecho.lib.hellocharts.model;

import java.util.List;

/** One series of points; the setters keep how it is to be drawn. */
public class Line {
	public final List<PointValue> values;
	public int color, pointColor;
	public ValueShape shape;
	public boolean filled, smooth, points, labelsOutside, labels, lines = true;

	public Line(List<PointValue> values) {
		this.values = values;
	}

	public Line a(int color) {
		this.color = color;
		return this;
	}

	public Line a(ValueShape shape) {
		this.shape = shape;
		return this;
	}

	public Line a(boolean lines) {
		this.lines = lines;
		return this;
	}

	public Line b(boolean labels) {
		this.labels = labels;
		return this;
	}

	public Line b(int pointColor) {
		this.pointColor = pointColor;
		return this;
	}

	public Line c(boolean labelsOutside) {
		this.labelsOutside = labelsOutside;
		return this;
	}

	public Line d(boolean filled) {
		this.filled = filled;
		return this;
	}

	public Line e(boolean smooth) {
		this.smooth = smooth;
		return this;
	}

	public Line k() {
		this.points = true;
		return this;
	}
}
