/*
 * Opens the add-member screen from the family list, passing extra "add" = 1, with a
 * slide-in-from-right transition.
 */
package com.garberia.blt.bp.bloodpressure.family;

import com.garberia.blt.bp.R;
import android.content.Intent;
import android.view.View;

final class FamilyMainAddUserButtonListener implements View.OnClickListener {
    final FamilyMainActivity activity;

    FamilyMainAddUserButtonListener(FamilyMainActivity familyMainActivity) {
        this.activity = familyMainActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, AddUserActivity.class);
        intent.putExtra("add", 1);
        this.activity.startActivity(intent);
        // overridePendingTransition takes effect only when called right after startActivity, so
        // the order matters.
        this.activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
