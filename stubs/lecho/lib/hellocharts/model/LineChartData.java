/*
 * Stand-in for the hellocharts chart library, which no registry here serves, under the names the
 * chart screen uses: it keeps the data it is given and draws it plainly; it is not the library's
 * renderer.
 */
package lecho.lib.hellocharts.model;

import java.util.List;

public class LineChartData {
	public final List<Line> lines;
	public Axis xAxis, yAxis;
	public boolean labelBackground = true;

	public LineChartData(List<Line> lines) {
		this.lines = lines;
	}

	public LineChartData a(Axis xAxis) {
		this.xAxis = xAxis;
		return this;
	}

	public LineChartData b(Axis yAxis) {
		this.yAxis = yAxis;
		return this;
	}

	public LineChartData o() {
		this.labelBackground = false;
		return this;
	}
}
