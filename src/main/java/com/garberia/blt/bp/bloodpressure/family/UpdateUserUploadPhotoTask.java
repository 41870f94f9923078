/*
 * Uploads a newly captured avatar and then saves the member. With an avatar bitmap, it
 * Base64-encodes the photo file, sends it with the member id and client key to the UploadPhoto web
 * service, and on ret 0 swaps in the server's file name locally before saving; failures go back
 * through the activity's sendMessage. Without a bitmap it saves directly.
 */
package com.garberia.blt.bp.bloodpressure.family;

import android.util.Base64;
import android.util.Log;

import com.garberia.util.network.SoapClient;
import com.garberia.util.network.StreamUtil;
import com.garberia.util.image.AvatarFileHelper;
import com.garberia.util.image.BreatheSettings;
import com.garberia.util.photo.PhotoUtil;
import com.garberia.util.common.UserPrefs;

import java.io.FileInputStream;
import java.util.HashMap;

import org.json.JSONObject;

final class UpdateUserUploadPhotoTask implements Runnable {
    final UpdateUserActivity activity;

    UpdateUserUploadPhotoTask(UpdateUserActivity updateUserActivity) {
        this.activity = updateUserActivity;
    }

    @Override
    public final void run() {
        try {
            if (this.activity.avatarBitmap != null) {
                // Reads the captured file named in avatarName from the image directory; the bitmap
                // only decides whether an upload happens.
                byte[] photoBytes = Base64.encode(StreamUtil.readStreamBytes(new FileInputStream(BreatheSettings.imageDir + "/" + this.activity.avatarName)), 0);
                HashMap params = new HashMap();
                params.put("memberId", UserPrefs.getMemberId(this.activity.context));
                params.put("clientKey", UserPrefs.getClientKey(this.activity.context));
                params.put("photoStream", new String(photoBytes));
                String result = SoapClient.callWebService("UploadPhoto", params);
                if (result != null) {
                    JSONObject response = new JSONObject(result);
                    if (response.getInt("ret") == 0) {
                        JSONObject data = response.getJSONObject("data");
                        // The old avatar is kept before setAvatar overwrites it, so its local copy
                        // can still be deleted below.
                        this.activity.oldAvatar = this.activity.family.getAvatar();
                        Log.e("文件名", String.valueOf(this.activity.oldAvatar));
                        String newName = data.getString("name");
                        Log.e("新文件名", newName);
                        this.activity.family.setAvatar(newName);
                        // Remove the previous avatar file from local storage
                        if (!(this.activity.oldAvatar == null || this.activity.oldAvatar.equals(""))) {
                            // Only the last path segment is passed on, e.g. "photos/7/abc.jpg"
                            // gives "abc.jpg"; a value without slashes is used whole.
                            String[] parts = this.activity.oldAvatar.split("/");
                            PhotoUtil.deletePhoto(parts[parts.length - 1]);
                        }
                        // Renaming the captured file to the server's name keeps the local copy
                        // under the name now stored on the member.
                        AvatarFileHelper.renameFile(BreatheSettings.imageDir, this.activity.avatarName, this.activity.family.getAvatar());
                        UpdateUserActivity.saveFamily(this.activity);
                        return;
                    }
                    int errCode = response.getInt("err_code");
                    String msg = response.getString("msg");
                    this.activity.sendMessage(errCode, msg);
                } else {
                    // A null reply and any exception both report code 1111110 with an empty
                    // message.
                    this.activity.sendMessage(1111110, "");
                }
            } else {
                UpdateUserActivity.saveFamily(this.activity);
            }
        } catch (Exception e) {
            this.activity.sendMessage(1111110, "");
        }
    }
}
