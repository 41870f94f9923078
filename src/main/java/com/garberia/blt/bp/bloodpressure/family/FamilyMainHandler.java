/*
 * Reacts to family-list results on the UI thread: code 0 shows one timed notice and reloads, 1
 * shows another without reloading, 12 reloads silently, and other codes are ignored.
 */
package com.garberia.blt.bp.bloodpressure.family;

import android.os.Handler;
import android.os.Message;

import com.garberia.util.omeview.LoadingHelper;

final class FamilyMainHandler extends Handler {
    final FamilyMainActivity activity;

    FamilyMainHandler(FamilyMainActivity familyMainActivity) {
        this.activity = familyMainActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                LoadingHelper.showMessageTimed(2131427614);
                break;
            case 1:
                LoadingHelper.showMessageTimed(2131427613);
                // Returning here skips the reload, so the list keeps its current contents.
                return;
            case 12:
                break;
            default:
                return;
        }
        // Success and message 12 both reload the family list
        this.activity.initData();
        this.activity.bindFamilyList();
    }
}
