/*
 * Stand-in for the hellocharts chart library, which no registry here serves, under the names the
 * chart screen uses: it keeps the data it is given and draws it plainly; it is not the library's
 * renderer.
 */
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/** An axis: its name, colour, labels and the switches the chart screen sets. */
public class Axis {
	public String name;
	public int color;
	public List<AxisValue> values = new ArrayList<AxisValue>();
	public boolean tilted, lines, inside, separated;

	public Axis a(String name) {
		this.name = name;
		return this;
	}

	public Axis a(int color) {
		this.color = color;
		return this;
	}

	public Axis a(List<AxisValue> values) {
		this.values = values;
		return this;
	}

	public Axis q() {
		this.tilted = true;
		return this;
	}

	public Axis j() {
		this.lines = true;
		return this;
	}

	public Axis l() {
		this.inside = true;
		return this;
	}

	public Axis e() {
		this.separated = true;
		return this;
	}
}
