/*
 * Finishes a refresh three seconds after FamilyMainLoadTask posts it: re-enables the list, ends
 * its refresh state, then reloads data before rebinding the list.
 */
package com.garberia.blt.bp.bloodpressure.family;

final class FamilyMainReloadRunnable implements Runnable {
    final FamilyMainLoadTask loadTask;

    FamilyMainReloadRunnable(FamilyMainLoadTask familyMainLoadTask) {
        this.loadTask = familyMainLoadTask;
    }

    @Override
    public final void run() {
        this.loadTask.activity.familyList.setEnabled(true);
        this.loadTask.activity.familyList.onRefreshComplete();
        this.loadTask.activity.initData();
        this.loadTask.activity.bindFamilyList();
    }
}
