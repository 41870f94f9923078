/*
 * A date picker dialog that will not go past the moment it was created: any later date picked is
 * replaced by that day before the picker updates.
 */
package com.garberia.util.omeview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.Time;
import android.widget.DatePicker;

public final class NoFutureDatePickerDialog extends DatePickerDialog
{	
		private Time time;
	
		public NoFutureDatePickerDialog(Context context, OnDateSetListener listener, int year,
				int monthOfYear, int dayOfMonth) {
			super(context, listener, year, monthOfYear, dayOfMonth);
		 time = new Time();
		// The time is taken once, and because the picked date is set to midnight, the creation day
		// itself still passes the check below.
		time.setToNow();
		}
	
		@Override
		public void onDateChanged(DatePicker view, int year, int month,
				int day) {
			
			Time newTime = new Time();
			newTime.set(day, month, year);
			if (time.before(newTime)) {
				year = time.year;
				month = time.month;
				day = time.monthDay;
			}
			super.onDateChanged(view, year, month, day);
		}
}
