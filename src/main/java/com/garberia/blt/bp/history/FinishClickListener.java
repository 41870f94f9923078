/*
 * Closes the chart activity when its view is clicked by calling finish on the stored TestActivity.
 */
package com.garberia.blt.bp.history;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final TestActivity activity;

    FinishClickListener(TestActivity testActivity) {
        activity = testActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
