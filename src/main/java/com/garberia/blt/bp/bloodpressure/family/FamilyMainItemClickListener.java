/*
 * Routes taps on family rows by mode. In browse mode a tap selects that member as current, flags
 * the app to reload its data, and closes the list; in edit mode it opens the member's edit screen
 * with the row's index.
 */
package com.garberia.blt.bp.bloodpressure.family;

import com.garberia.blt.bp.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.util.AppState;
import com.garberia.util.prefs.BreatheSettings;

final class FamilyMainItemClickListener implements AdapterView.OnItemClickListener {
    final FamilyMainActivity activity;

    FamilyMainItemClickListener(FamilyMainActivity familyMainActivity) {
        this.activity = familyMainActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (!this.activity.editable) {
            // Taps are ignored while the loading dialog is visible, so a selection cannot race a
            // load in progress.
            if (this.activity.loadingDialog == null || !this.activity.loadingDialog.isShowing()) {
                // The list has a header row, so item positions start at 1
                int index = position - 1;
                // With three families, position 3 gives index 2 and is accepted, while position 4
                // gives index 3 and is ignored.
                if (index < this.activity.families.size()) {
                    BreatheSettings.setCurrentFamilyIndex(this.activity.context, index);
                    AppState.refreshType = 1;
                    AppState.dataLoaded = false;
                    this.activity.finish();
                    return;
                }
                return;
            }
            return;
        }
        int index = position - 1;
        if (index < this.activity.families.size()) {
            Intent intent = new Intent(this.activity.context, UpdateUserActivity.class);
            intent.putExtra("position", index);
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }
}
