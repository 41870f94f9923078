/*
 * Formats and parses the text dates kept in the database, and formats the current time.
 */
package com.garberia.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates as the database stores them: "yyyy-MM-dd HH:mm:ss". */
public final class DateUtils {
	/**
	 * A new formatter is built on each call because SimpleDateFormat is not thread-safe. Locale.US
	 * keeps the digits ASCII whatever the device locale is.
	 */
	private static SimpleDateFormat format() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	}

	public static String formatDateTime(Date date) {
		return format().format(date);
	}

	public static String getCurrentTime() {
		return formatDateTime(new Date());
	}

	/** Parses "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"; text that is neither gives today. */
	public static Calendar parseDate(String text) {
		Calendar calendar = Calendar.getInstance();
		try {
			// Only text longer than ten characters takes the full pattern, so a ten-character
			// date-only text parses to that day at midnight.
			calendar.setTime(text.length() > 10 ? format().parse(text)
					: new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text));
		} catch (ParseException e) {
			// On a parse failure the calendar keeps the current time it was created with.
			e.printStackTrace();
		}
		return calendar;
	}
}
