/*
 * Pull-to-refresh callback for the family list; it builds a new FamilyMainLoadTask each time
 * because an AsyncTask instance may execute only once.
 */
package com.garberia.blt.bp.bloodpressure.family;

import com.garberia.util.omeview.OnRefreshListener;

final class FamilyMainRefreshListener implements OnRefreshListener {
    final FamilyMainActivity activity;

    FamilyMainRefreshListener(FamilyMainActivity familyMainActivity) {
        this.activity = familyMainActivity;
    }

    @Override
    public final void onRefresh() {
        new FamilyMainLoadTask(this.activity, (byte) 0).execute(new Void[0]);
    }
}
