/*
 * Prepares avatar bitmaps. It picks a power-of-two sample size from the file's bounds and decodes
 * at that size. It launches the crop activity for a 200-pixel square and writes the bitmap that
 * comes back in the Intent to a JPEG file.
 */
package com.garberia.util.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** Avatar pictures: decoding at a size, the system's crop screen, and saving its result. */
public final class BitmapUtil {
	/** The largest power of two that keeps the picture at least width x height. */
	public static int computeSampleSize(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Bounds-only decoding reads just the width and height into options, without allocating
		// pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// For a 1000x800 picture and a 200x200 target: a halving to 500x400 fits, so the size
		// becomes 2; 250x200 fits, so 4; 125 falls below 200, so the result is 4.
		while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height)
			sampleSize *= 2;
		return sampleSize;
	}

	public static Bitmap decodeFile(String path, int sampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A sample size of n decodes at 1/n of each side.
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	/** Opens the crop screen for a square avatar; it answers with request code 2. */
	public static void startCrop(Uri uri, Activity activity) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		// return-data makes the crop screen put the bitmap in the result extras under "data",
		// where saveCropResult reads it.
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, 2);
	}

	/** Writes the cropped picture as a JPEG. */
	public static void saveCropResult(Intent data, int quality, String path) throws FileNotFoundException {
		Bitmap bitmap = data.getExtras().getParcelable("data");
		FileOutputStream out = new FileOutputStream(path);
		// The quality is the JPEG setting, 0 to 100.
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		try {
			// A failed close is only printed. FileNotFoundException from opening the path still
			// reaches the caller.
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
