/*
 * Keeps the avatar folder path that PhotoUtil also writes into, and handles the gallery round
 * trip. pickImage launches the picker, getResultUri checks what came back, and getPath turns the
 * Uri into a file path.
 */
package com.garberia.util.image;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/** The avatar pictures: the folder they are kept in, and picking one from the gallery. */
public final class BreatheSettings {
	/**
	 * Computed once when the class loads, from the external storage root.
	 */
	public static String imageDir = new File(Environment.getExternalStorageDirectory(), "garberia/avatar").getPath();

	/** Opens the gallery; the picture comes back to onActivityResult with request code 1. */
	public static void pickImage(Activity activity) {
		// Creating the folder before picking means later saves into imageDir find it. The result
		// of mkdirs is ignored.
		new File(imageDir).mkdirs();
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 1);
	}

	/** The picked picture, or null when the picker was left without one. */
	public static Uri getResultUri(int resultCode, Intent data) {
		// A cancelled picker or missing data gives null, so callers test for null before getPath.
		return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
	}

	/** The file behind a picked picture. */
	public static String getPath(Uri uri, Activity activity) {
		if ("file".equals(uri.getScheme()))
			return uri.getPath();
		// Content Uris are resolved through the MediaStore DATA column.
		String[] column = { MediaStore.Images.Media.DATA };
		try (Cursor cursor = activity.getContentResolver().query(uri, column, null, null, null)) {
			// With no matching row, the Uri's own path is returned. A null cursor is allowed by
			// try-with-resources.
			return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
		}
	}
}
