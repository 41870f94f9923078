package com.garberia.blt.bp.bloodpressure.family;

import android.util.Base64;
import android.util.Log;

import com.garberia.util.network.SoapClient;
import com.garberia.util.network.StreamUtil;
import com.garberia.util.photo.PhotoFileUtil;
import com.garberia.util.photo.PhotoUtil;
import com.garberia.util.prefs.PrefsUtil;

import java.io.FileInputStream;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Uploads the captured avatar, then renames the local file to the server's name. Results go
 * through UpdateUserActivity's static callbacks.
 */
final class UpdateUserUploadPhotoTask implements Runnable {
    final UpdateUserActivity activity;

    UpdateUserUploadPhotoTask(UpdateUserActivity updateUserActivity) {
        this.activity = updateUserActivity;
    }

    @Override
    public final void run() {
        try {
            // Without a new bitmap there is nothing to upload, so the flow goes straight to
            // onUploadFinished.
            if (this.activity.avatarBitmap != null) {
                // Reads photoDir/avatarName and Base64-encodes it with flags 0 (DEFAULT), which
                // inserts line breaks.
                byte[] photoBytes = Base64.encode(StreamUtil.readStreamBytes(new FileInputStream(PhotoUtil.photoDir + "/" + this.activity.avatarName)), 0);
                HashMap hashMap = new HashMap();
                hashMap.put("memberId", PrefsUtil.getMemberId(this.activity.context));
                hashMap.put("clientKey", PrefsUtil.getClientKey(this.activity.context));
                hashMap.put("photoStream", new String(photoBytes));
                String result = SoapClient.callWebService("UploadPhoto", hashMap);
                if (result != null) {
                    JSONObject response = new JSONObject(result);
                    if (response.getInt("ret") == 0) {
                        JSONObject data = response.getJSONObject("data");
                        // The old avatar path is kept before it is replaced, so its local copy can
                        // be deleted.
                        this.activity.lastText = this.activity.family.getAvatar();
                        Log.e("文件名", String.valueOf(this.activity.lastText));
                        String newName = data.getString("name");
                        Log.e("新文件名", newName);
                        this.activity.family.setAvatar(newName);
                        // Remove the previous avatar file from local storage
                        if (!(this.activity.lastText == null || this.activity.lastText.equals(""))) {
                            // Only the last path segment names the local file. For example,
                            // "a/b/c.jpg" gives "c.jpg".
                            String[] parts = this.activity.lastText.split("/");
                            PhotoUtil.deletePhoto(parts[parts.length - 1]);
                        }
                        // Renaming after the delete keeps the new file if the server returns the
                        // old name.
                        PhotoFileUtil.renameTo(PhotoUtil.photoDir, this.activity.avatarName, this.activity.family.getAvatar());
                        UpdateUserActivity.onUploadFinished(this.activity);
                        return;
                    }
                    int errCode = response.getInt("err_code");
                    String msg = response.getString("msg");
                    UpdateUserActivity.showError(this.activity, errCode, msg);
                } else {
                    // A null response and any exception both report code 1111110 with an empty
                    // message.
                    UpdateUserActivity.showError(this.activity, 1111110, "");
                }
            } else {
                UpdateUserActivity.onUploadFinished(this.activity);
            }
        } catch (Exception e) {
            UpdateUserActivity.showError(this.activity, 1111110, "");
        }
    }
}
