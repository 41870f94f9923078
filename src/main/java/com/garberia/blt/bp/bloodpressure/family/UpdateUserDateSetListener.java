/*
 * Writes the picked date into the birthday field. DatePicker months start at zero, so +1 is
 * needed: 1980, month 0, day 5 becomes "1980-1-5".
 */
package com.garberia.blt.bp.bloodpressure.family;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class UpdateUserDateSetListener implements DatePickerDialog.OnDateSetListener {
    final UpdateUserActivity activity;

    UpdateUserDateSetListener(UpdateUserActivity updateUserActivity) {
        this.activity = updateUserActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        this.activity.fieldViews[2].setText(year + "-" + (month + 1) + "-" + dayOfMonth);
    }
}
