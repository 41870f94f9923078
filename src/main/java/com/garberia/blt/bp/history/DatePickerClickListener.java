/*
 * Opens a date picker dialog preset to the fragment's stored today year, month and day; the picked
 * date goes to a DateSetListener, which writes it into the end-date field.
 */
package com.garberia.blt.bp.history;

import android.app.DatePickerDialog;
import android.view.View;

final class DatePickerClickListener implements android.view.View.OnClickListener
{
    final HistoricalRecordsFragment fragment;

    DatePickerClickListener(HistoricalRecordsFragment recordsFragment)
    {
        fragment = recordsFragment;
    }

    @Override
    public final void onClick(View view)
    {
        (new DatePickerDialog(fragment.activity, 0, new DateSetListener(this), fragment.todayYear, fragment.todayMonth, fragment.todayDay)).show();
    }
}
