/*
 * When the birthday picker is cancelled, rewrites the birthday field from the activity's stored
 * year, month and day, e.g. 1980, 3, 7 giving "1980-3-7" without zero padding.
 */
package com.garberia.blt.bp.bloodpressure.family;

import android.content.DialogInterface;

final class UpdateUserDateCancelListener implements DialogInterface.OnCancelListener {
    final UpdateUserActivity activity;

    UpdateUserDateCancelListener(UpdateUserActivity updateUserActivity) {
        this.activity = updateUserActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.fieldViews[2].setText(this.activity.birthYear + "-" + this.activity.birthMonth + "-" + this.activity.birthDay);
    }
}
