/*
 * Closes the family list screen when its close view is clicked; finish() returns to whichever
 * activity launched it.
 */
package com.garberia.blt.bp.bloodpressure.family;

import android.view.View;

final class FamilyMainCloseListener implements View.OnClickListener {
    final FamilyMainActivity activity;

    FamilyMainCloseListener(FamilyMainActivity familyMainActivity) {
        this.activity = familyMainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
