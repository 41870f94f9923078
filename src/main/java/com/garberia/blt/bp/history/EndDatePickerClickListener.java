package com.garberia.blt.bp.history;

import android.app.DatePickerDialog;
import android.view.View;

/**
 * Opens a date picker preset to the fragment's today fields; EndDateSetListener writes the chosen
 * date into endDateText.
 */
final class EndDatePickerClickListener implements android.view.View.OnClickListener
{
    final HistoricalRecordsFragment fragment;

    EndDatePickerClickListener(HistoricalRecordsFragment recordsFragment)
    {
        fragment = recordsFragment;
    }

    @Override
    public final void onClick(View view)
    {
        (new DatePickerDialog(fragment.activity, 0, new EndDateSetListener(this), fragment.todayYear, fragment.todayMonth, fragment.todayDay)).show();
    }
}
