/*
 * Starts camera capture of a new member's avatar into a freshly named JPEG and closes the avatar
 * dialog.
 */
package com.garberia.blt.bp.bloodpressure.family;

import android.view.View;

import com.garberia.util.photo.PhotoUtil;

final class AddUserPhotoClickListener implements View.OnClickListener {
    final AddUserActivity activity;

    AddUserPhotoClickListener(AddUserActivity addUserActivity) {
        this.activity = addUserActivity;
    }

    @Override
    public final void onClick(View view) {
        // Stored on the activity so the file name outlives this click.
        this.activity.avatarFileName = AddUserActivity.createAvatarFileName() + ".jpg";
        PhotoUtil.capturePhotoTo(this.activity, this.activity.avatarFileName);
        this.activity.avatarDialog.dismiss();
    }
}
