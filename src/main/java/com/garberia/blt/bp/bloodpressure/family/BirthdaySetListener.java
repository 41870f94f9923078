/*
 * Writes a date chosen in AddUserActivity's date picker into its birthday field as year-month-day.
 */
package com.garberia.blt.bp.bloodpressure.family;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class BirthdaySetListener implements DatePickerDialog.OnDateSetListener {
  final AddUserActivity activity;

  BirthdaySetListener(AddUserActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    // The picker's month is 0-based, so 5 March 1990 arrives as month 2 and is shown as
    // "1990-3-5".
    this.activity.fieldViews[2].setText(year + "-" + (month + 1) + "-" + dayOfMonth);
  }
}
