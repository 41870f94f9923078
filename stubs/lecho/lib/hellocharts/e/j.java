/*
 * Stand-in for the hellocharts chart library, which no registry here serves, under the names the
 * chart screen uses: it keeps the data it is given and draws it plainly; it is not the library's
 * renderer.
 */
package lecho.lib.hellocharts.e;

/** A tapped point of a line chart: its index in the series. */
public interface j {
	void a(int index);
}
