/*
 * Starts camera capture of a replacement avatar into a freshly named JPEG and closes the avatar
 * dialog.
 */
package com.garberia.blt.bp.bloodpressure.family;

import android.view.View;

import com.garberia.util.photo.PhotoUtil;

final class UpdateUserPhotoClickListener implements View.OnClickListener {
    final UpdateUserActivity activity;

    UpdateUserPhotoClickListener(UpdateUserActivity updateUserActivity) {
        this.activity = updateUserActivity;
    }

    @Override
    public final void onClick(View view) {
        // UpdateUserUploadPhotoTask later reads this file from the image directory by this name.
        this.activity.avatarName = AddUserActivity.createAvatarFileName() + ".jpg";
        PhotoUtil.capturePhotoTo(this.activity, this.activity.avatarName);
        this.activity.avatarDialog.dismiss();
    }
}
