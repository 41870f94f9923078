/*
 * A null-or-empty text check and the toast for an unsupported picture type.
 */
package com.garberia.util.image;

import android.app.Activity;

import com.garberia.blt.bp.R;
import com.garberia.util.message.MessageUtils;

/** Checks around a picked avatar. */
public final class ImagePickerHelper {
	public static boolean isEmpty(String text) {
		// A text of spaces counts as not empty.
		return text == null || text.length() == 0;
	}

	public static void showInvalidFormat(Activity activity) {
		MessageUtils.show(activity, R.string.set_user_info_photo_not_support_type);
	}
}
