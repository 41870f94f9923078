/*
 * Handles the outcome of adding a family member on the UI thread, keyed by message.what. Zero
 * means success: the config is updated, a timed notice shows, and the screen closes 1.5 seconds
 * later through AddUserFinishRunnable. Any other code shows a timed failure notice, then a toast
 * for the codes it knows.
 */
package com.garberia.blt.bp.bloodpressure.family;

import android.os.Handler;
import android.os.Message;

import com.garberia.util.omeview.LoadingHelper;

final class AddUserHandler extends Handler {
    final AddUserActivity activity;

    AddUserHandler(AddUserActivity addUserActivity) {
        this.activity = addUserActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 0) {
            this.activity.config.changeFamily();
            LoadingHelper.showMessageTimed(2131427801);
            // The 1500 ms delay leaves the timed notice on screen before the activity finishes.
            postDelayed(new AddUserFinishRunnable(this), 1500L);
            return;
        }
        LoadingHelper.showMessageTimed(2131427601);
        // Map the server's error code to a specific message
        switch (message.what) {
            case 6:
                this.activity.showToast(2131427606);
                return;
            case 9:
                this.activity.showToast(2131427607);
                return;
            case 19:
                this.activity.showToast(2131427603);
                return;
            case 20:
                this.activity.showToast(2131427604);
                return;
            case 24:
                this.activity.showToast(2131427605);
                return;
            case 10001:
                this.activity.showToast(2131427602);
                return;
            default:
                return;
        }
    }
}
