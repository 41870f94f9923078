/*
 * Stand-in for the hellocharts chart library, which no registry here serves, under the names the
 * chart screen uses: it keeps the data it is given and draws it plainly; it is not the library's
 * renderer.
 */
package lecho.lib.hellocharts.model;

import java.util.List;

public class PieChartData {
	public final List<SliceValue> slices;
	public boolean labels, labelsSelectedOnly, labelsOutside, centerCircle;

	public PieChartData(List<SliceValue> slices) {
		this.slices = slices;
	}

	public PieChartData a(boolean labels) {
		this.labels = labels;
		return this;
	}

	public PieChartData b(boolean labelsSelectedOnly) {
		this.labelsSelectedOnly = labelsSelectedOnly;
		return this;
	}

	public PieChartData c(boolean labelsOutside) {
		this.labelsOutside = labelsOutside;
		return this;
	}

	public PieChartData d(boolean centerCircle) {
		this.centerCircle = centerCircle;
		return this;
	}
}
