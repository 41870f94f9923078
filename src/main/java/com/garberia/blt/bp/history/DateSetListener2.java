/*
 * Writes the date picked in the dialog into the fragment's startDateText as year-month-day,
 * reaching the fragment through the click listener that opened the dialog.
 */
package com.garberia.blt.bp.history;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetListener2 implements DatePickerDialog.OnDateSetListener {
    final DatePickerClickListener2 parentListener;

    DateSetListener2(DatePickerClickListener2 datePickerClickListener2) {
        parentListener = datePickerClickListener2;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based
        int month = monthOfYear + 1;
        // Month and day are not zero-padded, so year Y with month index 2 and day 5 becomes
        // "Y-3-5".
        parentListener.fragment.startDateText.setText(String.valueOf(year) + "-" + month + "-" + dayOfMonth);
    }
}
