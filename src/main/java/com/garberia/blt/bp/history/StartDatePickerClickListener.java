package com.garberia.blt.bp.history;

import android.app.DatePickerDialog;
import android.view.View;

final class StartDatePickerClickListener implements View.OnClickListener {
    final HistoricalRecordsFragment fragment;

    StartDatePickerClickListener(HistoricalRecordsFragment historicalRecordsFragment) {
        fragment = historicalRecordsFragment;
    }

    @Override
    public final void onClick(View v) {
        // The picker always opens on today's date, not on the date shown; theme 0 keeps the
        // default dialog theme.
        new DatePickerDialog(fragment.activity, 0, new StartDateSetListener(this), fragment.todayYear, fragment.todayMonth, fragment.todayDay).show();
    }
}
