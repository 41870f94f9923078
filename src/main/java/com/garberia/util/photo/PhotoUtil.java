/*
 * Launches the camera to write an avatar photo into the avatar folder under a given name, and
 * deletes such photos by name.
 */
package com.garberia.util.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.garberia.util.image.BreatheSettings;

import java.io.File;

/** The camera for avatars: the photo is written into the avatar folder. */
public final class PhotoUtil {
	/** Opens the camera; it answers with request code 0 and leaves the photo under the name. */
	public static void capturePhotoTo(Activity activity, String name) {
		File folder = new File(BreatheSettings.imageDir);
		// The folder must exist before the camera can write the file into it.
		folder.mkdirs();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(folder, name)));
		activity.startActivityForResult(intent, 0);
	}

	public static boolean deletePhoto(String name) {
		// Returns false when the file is missing or could not be deleted.
		return new File(BreatheSettings.imageDir, name).delete();
	}
}
