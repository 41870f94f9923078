package com.garberia.blt.bp.history;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

final class DateSetListener2 implements DatePickerDialog.OnDateSetListener {
    final DatePickerClickListener2 parentListener;

    DateSetListener2(DatePickerClickListener2 datePickerClickListener2) {
        parentListener = datePickerClickListener2;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // DatePicker months are zero-based
        int i4 = i2 + 1;
        TextView textView = parentListener.fragment.startDateText;
        // The date is written without zero padding, so month index 2 and day 5 appear as "-3-5"
        // after the year.
        textView.setText(String.valueOf(i) + "-" + i4 + "-" + i3);
    }
}
