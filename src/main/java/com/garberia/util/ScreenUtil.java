/*
 * Computes dialog sizes from the display metrics.
 */
package com.garberia.util;

import android.content.Context;

/** Sizes taken from the screen. */
public final class ScreenUtil {
	/** The side of a square dialog: four fifths of the screen's narrower side. */
	public static int getDialogSize(Context context) {
		android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// On 1080 × 1920 this gives 1080 × 4 / 5 = 864; integer division rounds down.
		return Math.min(metrics.widthPixels, metrics.heightPixels) * 4 / 5;
	}
}
