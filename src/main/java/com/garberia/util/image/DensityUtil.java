/*
 * Converts dip to pixels with the screen density.
 */
package com.garberia.util.image;

import android.content.Context;

/** Density-independent pixels to screen pixels. */
public final class DensityUtil {
	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 rounds to the nearest pixel: 3 dip at density 1.5 is 4.5, which gives 5
		// rather than 4.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
