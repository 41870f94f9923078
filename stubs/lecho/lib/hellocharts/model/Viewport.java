/*
 * Stand-in for the hellocharts chart library, which no registry here serves, under the names the
 * chart screen uses: it keeps the data it is given and draws it plainly; it is not the library's
 * renderer.
 */
package lecho.lib.hellocharts.model;

/** The part of the value plane that the chart shows. */
public class Viewport {
	public float left, top, right, bottom;

	public Viewport(Viewport other) {
		left = other.left;
		top = other.top;
		right = other.right;
		bottom = other.bottom;
	}

	public Viewport() {
	}
}
