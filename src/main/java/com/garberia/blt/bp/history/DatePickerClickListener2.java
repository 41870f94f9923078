/*
 * Opens a date picker dialog preset to the fragment's today fields on click. The chosen date goes
 * to DateSetListener2, which writes it into the fragment's start date field.
 */
package com.garberia.blt.bp.history;

import android.app.DatePickerDialog;
import android.view.View;

final class DatePickerClickListener2 implements View.OnClickListener {
    final HistoricalRecordsFragment fragment;

    DatePickerClickListener2(HistoricalRecordsFragment historicalRecordsFragment) {
        fragment = historicalRecordsFragment;
    }

    @Override
    public final void onClick(View v) {
        new DatePickerDialog(fragment.activity, 0, new DateSetListener2(this), fragment.todayYear, fragment.todayMonth, fragment.todayDay).show();
    }
}
