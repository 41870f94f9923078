/*
 * Always gives the same quality factor, whatever the context.
 */
package com.garberia.util.image;

import android.content.Context;

/**
 * The JPEG quality of a saved avatar, in tens of percent: the screens multiply it by ten for a
 * large picture, and JPEG quality stops at 100.
 */
public final class ImageQualityHelper {
	public static int getQuality(Context context) {
		// Ten times 10 is 100, the top JPEG quality.
		return 10;
	}
}
