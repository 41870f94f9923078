/*
 * Back-button handler that finishes the DynamicRecordsActivity it was built with, closing that
 * screen.
 */
package com.garberia.blt.bp.history;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
    final DynamicRecordsActivity activity;

    FinishOnClickListener(DynamicRecordsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
