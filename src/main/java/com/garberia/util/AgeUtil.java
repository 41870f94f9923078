/*
 * Subtracts the birth year from this year and takes one off when this year's birthday is still
 * ahead, so a birthday later in the year than today makes 24 years of difference into age 23.
 */
package com.garberia.util;

import com.garberia.util.date.DateUtils;

import java.util.Calendar;

/** Age in whole years from a birthday "yyyy-MM-dd". */
public final class AgeUtil {
	public static int getAge(String birthday) {
		Calendar born = DateUtils.parseDate(birthday);
		Calendar today = Calendar.getInstance();
		int age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
		// Moving the birthday into the current year lets before() tell whether it has passed yet.
		born.set(Calendar.YEAR, today.get(Calendar.YEAR));
		if (today.before(born))
			age--;
		return age;
	}
}
