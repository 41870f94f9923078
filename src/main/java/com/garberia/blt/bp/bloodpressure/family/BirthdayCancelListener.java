/*
 * When AddUserActivity's birthday date dialog is cancelled, writes the year, month and day
 * captured at construction back into the birthday field.
 */
package com.garberia.blt.bp.bloodpressure.family;

import android.content.DialogInterface;

final class BirthdayCancelListener implements DialogInterface.OnCancelListener {
  final AddUserActivity activity;
  final int year;
  final int month;
  final int day;

  BirthdayCancelListener(AddUserActivity activity, int year, int month, int day) {
    this.activity = activity;
    this.year = year;
    this.month = month;
    this.day = day;
  }
  
  @Override
  public final void onCancel(DialogInterface dialog) {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(this.year);
    stringBuilder.append("-");
    stringBuilder.append(this.month);
    stringBuilder.append("-");
    stringBuilder.append(this.day);
    // fieldViews[2] is the birthday field. The values are joined exactly as given, so 1980, 1, 1
    // becomes "1980-1-1".
    this.activity.fieldViews[2].setText(stringBuilder.toString());
  }
}
