/*
 * Saves edits to a family member: once required fields pass and saving is enabled, copies the form
 * into the member object and starts the save when the network is available.
 */
package com.garberia.blt.bp.bloodpressure.family;

import android.util.Log;
import android.view.View;

import com.garberia.util.message.MessageUtils;
import com.garberia.util.network.NetworkUtil;

final class UpdateUserSaveListener implements View.OnClickListener {
    final UpdateUserActivity activity;

    UpdateUserSaveListener(UpdateUserActivity updateUserActivity) {
        this.activity = updateUserActivity;
    }

    @Override
    public final void onClick(View view) {
        Log.e("muk", "保存，，，，" + String.valueOf(this.activity.saveEnabled));
        if (this.activity.checkRequiredFields()) {
            if (this.activity.saveEnabled) {
                this.activity.family.setBirthday(this.activity.fieldViews[2].getText().toString());
                this.activity.family.setName(this.activity.nameEdit.getText().toString());
                // Gender is 1 when the field's text equals a specific string resource and 0 for
                // any other text.
                this.activity.family.setGender(this.activity.fieldViews[1].getText().toString().equals(this.activity.getResources().getString(2131427780)) ? 1 : 0);
                // parseInt and parseFloat throw NumberFormatException on non-numeric text, so
                // height must hold a whole number and weight a decimal here.
                this.activity.family.setHeight(Integer.valueOf(Integer.parseInt(this.activity.fieldViews[3].getText().toString())));
                this.activity.family.setWeight(Float.valueOf(Float.parseFloat(this.activity.fieldViews[4].getText().toString())));
                if (NetworkUtil.isNetworkAvailable(this.activity.context)) {
                    UpdateUserActivity.startSaving(this.activity);
                    return;
                } else {
                    MessageUtils.show(this.activity, 2131427509);
                    return;
                }
            }
            // Reached only when required fields pass but saving is disabled; the button is
            // recoloured instead.
            this.activity.saveButton.setTextColor(-7829368);
        }
    }
}
