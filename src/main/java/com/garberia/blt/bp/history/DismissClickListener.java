/*
 * On click, resets the shared static sessionCount to zero and then closes the fragment's popup
 * window.
 */
package com.garberia.blt.bp.history;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final HistoricalRecordsFragment fragment;

    DismissClickListener(HistoricalRecordsFragment historicalRecordsFragment) {
        fragment = historicalRecordsFragment;
    }

    @Override
    public final void onClick(View v) {
        // sessionCount is static, so this reset is seen by every fragment instance.
        HistoricalRecordsFragment.sessionCount = 0;
        fragment.popupWindow.dismiss();
    }
}
