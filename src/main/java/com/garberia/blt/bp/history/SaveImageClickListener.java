/*
 * Saves a JPEG snapshot of the activity's scroll view content under DCIM and registers it with the
 * media store. On click it may request storage permission, then sums the child heights to size a
 * bitmap, fills the bitmap white and draws the scroll view onto it. It writes the result to
 * saveimg.jpg, asks the media scanner to index it and shows a toast.
 */
package com.garberia.blt.bp.history;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class SaveImageClickListener implements View.OnClickListener {
    final TestActivity activity;
    final int permissionRequest;

    SaveImageClickListener(TestActivity testActivity, int writePermission) {
        activity = testActivity;
        permissionRequest = writePermission;
    }

    @Override
    public final void onClick(View v) {
        // permissionRequest is fixed at construction. The request is asynchronous, and the save
        // carries on in this call without waiting for its result.
        if (permissionRequest != 0) {
            ActivityCompat.requestPermissions(activity, activity.storagePermissions, 1);
        }
        ScrollView scrollView = activity.scrollView;
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        // Render the scroll view content onto a white bitmap
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height - 180, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Opaque white, so transparent areas come out white in the saved file.
                bitmap.setPixel(x, y, Color.WHITE);
            }
        }
        scrollView.draw(new Canvas(bitmap));
        // One device brand gets the Camera subfolder of DCIM; every other brand uses DCIM
        // directly.
        String folder = Build.BRAND.equals("Xiaomi") ? Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" : Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
        String path = folder + "saveimg.jpg";
        File file = new File(path);
        // Deleting an earlier file means each save replaces the same saveimg.jpg.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // The stream is flushed and closed, and the image inserted into the media store, only
            // when compression reports success.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)) {
                fileOutputStream.flush();
                fileOutputStream.close();
                MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), "saveimg.jpg", null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The scan broadcast, scan and toast are skipped when the file cannot be written.
        activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + path)));
        // This scans the external storage root path rather than the single saved file.
        MediaScannerConnection.scanFile(activity, new String[]{Environment.getExternalStorageDirectory().getPath()}, null, null);
        // The message is Chinese when the locale's country is CN and English otherwise.
        Toast.makeText(activity, activity.getResources().getConfiguration().locale.getCountry().equals("CN") ? "保存图片成功" : "Save image Success", Toast.LENGTH_SHORT).show();
    }
}
