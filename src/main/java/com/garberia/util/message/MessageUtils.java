/*
 * Toast helpers for plain text or a string resource.
 */
package com.garberia.util.message;

import android.content.Context;
import android.widget.Toast;

/** A short message at the bottom of the screen. */
public final class MessageUtils {
	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, int resId) {
		// The resource is resolved through the given context before the toast is shown.
		showMessage(context, context.getString(resId));
	}
}
