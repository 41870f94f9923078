package com.garberia.blt.bp.history;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

    SaveImageClickListener(TestActivity testActivity, int i) {
        activity = testActivity;
        permissionRequest = i;
    }

    @Override
    public final void onClick(View v) {
        // The permission request does not block, so the capture below goes ahead without waiting
        // for the user's answer.
        if (permissionRequest != 0) {
            ActivityCompat.requestPermissions(activity, activity.storagePermissions, 1);
        }
        TestActivity testActivity = activity;
        ScrollView scrollView = testActivity.scrollView;
        int i = 0;
        // Child heights are summed because the full content can be taller than the visible scroll
        // view.
        for (int i2 = 0; i2 < scrollView.getChildCount(); i2++) {
            i += scrollView.getChildAt(i2).getHeight();
        }
        // Render the scroll view content onto a white bitmap
        Bitmap createBitmap = Bitmap.createBitmap(scrollView.getWidth(), i - 180, Bitmap.Config.ARGB_8888);
        for (int i3 = 0; i3 < createBitmap.getWidth(); i3++) {
            for (int i4 = 0; i4 < createBitmap.getHeight(); i4++) {
                // A value of -1 is opaque white in ARGB, so transparent areas come out white in
                // the saved file.
                createBitmap.setPixel(i3, i4, -1);
            }
        }
        scrollView.draw(new Canvas(createBitmap));
        // On Xiaomi devices the file goes into DCIM/Camera; on all others it goes straight into
        // DCIM.
        String str = Build.BRAND.equals("Xiaomi") ? String.valueOf(Environment.getExternalStorageDirectory().getPath()) + "/DCIM/Camera/" : String.valueOf(Environment.getExternalStorageDirectory().getPath()) + "/DCIM/";
        String str2 = String.valueOf(str) + "saveimg.jpg";
        File file = new File(str2);
        // Every save uses the same file name, so an earlier image is replaced.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            if (createBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)) {
                fileOutputStream.flush();
                fileOutputStream.close();
                MediaStore.Images.Media.insertImage(testActivity.getContentResolver(), file.getAbsolutePath(), "saveimg.jpg", null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e2) {
            e2.printStackTrace();
            return;
        }
        // The scan broadcast, scan and toast are skipped when the file cannot be written.
        testActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + str2)));
        MediaScannerConnection.scanFile(testActivity, new String[]{Environment.getExternalStorageDirectory().getPath()}, null, null);
        // The message is Chinese when the locale's country is CN and English otherwise; 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(testActivity, testActivity.getResources().getConfiguration().locale.getCountry().equals("CN") ? "保存图片成功" : "Save image Success", 0).show();
    }
}
