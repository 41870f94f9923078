/*
 * Receives the date picked in the dialog opened by DatePickerClickListener and writes it into the
 * fragment's end-date text.
 */
package com.garberia.blt.bp.history;

import android.widget.DatePicker;

final class DateSetListener implements android.app.DatePickerDialog.OnDateSetListener
{
    final DatePickerClickListener clickListener;

    DateSetListener(DatePickerClickListener datePickerClickListener)
    {
        clickListener = datePickerClickListener;
    }

    @Override
    public final void onDateSet(DatePicker datepicker, int year, int monthOfYear, int dayOfMonth)
    {
        // Picker months run 0 to 11, so 1 is added, and nothing is zero-padded: month 2, day 7
        // becomes year-3-7.
        clickListener.fragment.endDateText.setText((new StringBuilder(String.valueOf(year))).append("-").append(monthOfYear + 1).append("-").append(dayOfMonth).toString());
    }
}
