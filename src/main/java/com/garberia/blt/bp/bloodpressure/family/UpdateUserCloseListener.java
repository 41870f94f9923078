/*
 * Closes the member edit screen when the close view is clicked, returning without saving any field
 * changes.
 */
package com.garberia.blt.bp.bloodpressure.family;

import android.view.View;

final class UpdateUserCloseListener implements View.OnClickListener {
    final UpdateUserActivity activity;

    UpdateUserCloseListener(UpdateUserActivity updateUserActivity) {
        this.activity = updateUserActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
