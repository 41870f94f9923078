package com.garberia.blt.bp.bloodpressure.family;

import android.util.Base64;

import com.garberia.util.image.AvatarFileHelper;
import com.garberia.util.image.BreatheSettings;
import com.garberia.util.network.SoapClient;
import com.garberia.util.network.StreamUtil;
import com.garberia.util.common.UserPrefs;

import java.io.FileInputStream;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * With a chosen avatar, uploads the file as Base64 (flag 0 is DEFAULT). It then takes the server'result
 * name for the avatar and renames the local file to match before submitting the member. Without an
 * avatar it submits directly. A null reply or any exception posts 1111110. A non-zero ret posts
 * err_code and msg, and the member is not submitted.
 */
final class PhotoUploadRunnable implements Runnable {
  final AddUserActivity activity;

  PhotoUploadRunnable(AddUserActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    try {
      if (this.activity.avatarBitmap != null) {
        String photoStream = new String(Base64.encode(StreamUtil.readStreamBytes(new FileInputStream(BreatheSettings.imageDir + "/" + this.activity.avatarFileName)), 0));
        HashMap params = new HashMap();
        params.put("memberId", UserPrefs.getMemberId(this.activity.context));
        params.put("clientKey", UserPrefs.getClientKey(this.activity.context));
        params.put("photoStream", photoStream);
        String result = SoapClient.callWebService("UploadPhoto", params);
        if (result != null) {
          JSONObject json = new JSONObject(result);
          if (json.getInt("ret") == 0) {
            JSONObject data = json.getJSONObject("data");
            this.activity.family.setAvatar(data.getString("name"));
            // Renaming keeps the local file under the same name stored in family.avatar.
            AvatarFileHelper.renameFile(BreatheSettings.imageDir, this.activity.avatarFileName, this.activity.family.getAvatar());
            AddUserActivity.requestAddFamily(this.activity);
            return;
          } 
          this.activity.sendMessage(json.getInt("err_code"), json.getString("msg"));
          return;
        } 
        this.activity.sendMessage(1111110, "");
        return;
      } 
      AddUserActivity.requestAddFamily(this.activity);
      return;
    } catch (Exception exception) {
      this.activity.sendMessage(1111110, "");
      return;
    } 
  }
}
