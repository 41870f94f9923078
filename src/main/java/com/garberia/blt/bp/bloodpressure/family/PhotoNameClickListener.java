/*
 * Handles the pick-picture button in AddUserActivity's avatar dialog. It sets a new .jpg avatar
 * file name, launches the image picker and closes the dialog.
 */
package com.garberia.blt.bp.bloodpressure.family;

import android.view.View;

import com.garberia.util.image.BreatheSettings;

final class PhotoNameClickListener implements View.OnClickListener {
  final AddUserActivity activity;

  PhotoNameClickListener(AddUserActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    activity.avatarFileName = AddUserActivity.createAvatarFileName() + ".jpg";
    BreatheSettings.pickImage(activity);
    activity.avatarDialog.dismiss();
  }
}
