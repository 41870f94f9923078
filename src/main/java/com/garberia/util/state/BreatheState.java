/*
 * Holds one shared, reassignable file location under external storage for breath-rate recordings.
 */
package com.garberia.util.state;

import android.os.Environment;

import java.io.File;

/** Where the breath-rate test keeps its recording. */
public final class BreatheState {
	public static File current = new File(Environment.getExternalStorageDirectory(), "garberia/record");
}
