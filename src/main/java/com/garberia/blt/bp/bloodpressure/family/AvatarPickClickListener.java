/*
 * Handles the pick-picture button in UpdateUserActivity's avatar dialog. It names a fresh avatar
 * file, starts the image picker, then dismisses the dialog.
 */
package com.garberia.blt.bp.bloodpressure.family;

import android.view.View;

import com.garberia.util.image.BreatheSettings;
import com.garberia.util.user.SessionUtil;

final class AvatarPickClickListener implements View.OnClickListener {
  final UpdateUserActivity activity;

  AvatarPickClickListener(UpdateUserActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
	    // The name must be set before the picker starts, because onActivityResult builds the
	    // avatar file path from avatarName.
	    this.activity.avatarName = "family_" + SessionUtil.generateId() + ".jpg";
	    BreatheSettings.pickImage(this.activity);
	    this.activity.avatarDialog.dismiss();
  }
}
