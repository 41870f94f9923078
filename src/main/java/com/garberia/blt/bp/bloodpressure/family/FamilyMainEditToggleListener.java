/*
 * Toggles the family list between browse and edit mode: flips the activity's editable flag,
 * relabels the edit button, and replaces the list adapter so rows redraw for the new mode.
 */
package com.garberia.blt.bp.bloodpressure.family;

import android.app.Activity;
import android.view.View;

import com.garberia.blt.bp.bloodpressure.family.adapter.FamilyListAdapter;

final class FamilyMainEditToggleListener implements View.OnClickListener {
    final FamilyMainActivity activity;

    FamilyMainEditToggleListener(FamilyMainActivity familyMainActivity) {
        this.activity = familyMainActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!this.activity.editable) {
            this.activity.editButton.setText(this.activity.getString(2131427621));
            this.activity.editable = true;
            FamilyMainActivity familyMainActivity = this.activity;
            // A new adapter is built rather than updated because the editable flag is handed to
            // the adapter's constructor.
            familyMainActivity.familyAdapter = new FamilyListAdapter((Activity) this.activity.context, this.activity.families, this.activity.editable);
        } else {
            this.activity.editButton.setText(this.activity.getString(2131427622));
            this.activity.editable = false;
            FamilyMainActivity familyMainActivity = this.activity;
            familyMainActivity.familyAdapter = new FamilyListAdapter((Activity) this.activity.context, this.activity.families, this.activity.editable);
        }
        // The list must get the new adapter before notifyDataSetChanged, or the old mode's adapter
        // stays attached.
        this.activity.familyList.setListAdapter(this.activity.familyAdapter);
        this.activity.familyAdapter.notifyDataSetChanged();
    }
}
