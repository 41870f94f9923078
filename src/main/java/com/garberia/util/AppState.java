/*
 * Static fields with no locking, written by BluetoothLeService's callbacks and read by the
 * screens. Alongside them are pure helpers for the blood-pressure level, the kPa conversion, date
 * display and name checks.
 */
package com.garberia.util;

import android.content.Context;
import android.text.format.DateFormat;

import com.garberia.util.date.DateUtils;
import com.garberia.util.entity.Peripheral;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's shared state: the monitor and the measurement (written by the Bluetooth service and
 * read by the screens), the guest's last reading, and the rules the screens share.
 */
public final class AppState {
	public static boolean isGuestMode;
	public static boolean isMeasuring;
	public static boolean measureRequested;
	public static boolean isBleConnected;
	public static boolean isTest;
	public static boolean isNowTestBp;
	public static boolean isNowTestBpFinish;
	public static boolean needReconnect;
	/**
	 * Starts true: no sync runs until a connect with stored readings sets it false.
	 */
	public static boolean isSyncFinish = true;
	public static boolean dataLoaded;
	public static boolean loadingTimedOut;
	/** "1" asks the monitor to start measuring, "0" to stop. */
	public static String measureCommand = "0";
	/** The monitor's user: 1 or 2, 0 for the guest. */
	public static int userModeSelect;
	/** 1 when a sync with the monitor asks the measurement screen to match its user. */
	public static int changeFlag;
	public static int dataCount;
	public static int lampState;
	public static int deviceValue;
	public static int recordCount;
	public static int refreshType;
	public static int lastSystolic;
	public static int lastDiastolic;
	public static int lastPulse;
	public static String lastMeasureTime = "";
	public static String currentMac = "";
	public static String extraInfo = "";
	public static String titleText;
	public static List<Peripheral> peripherals = new ArrayList<Peripheral>();
	/** "yyyy-MM-dd" of every reading of the current family member. */
	public static Set<String> recordDates = new HashSet<String>();

	/** A measurement that was running is over; nothing is asked of the monitor. */
	public static void reset() {
		// The link fields, needReconnect and the guest's last reading are left as they are.
		isMeasuring = false;
		measureRequested = false;
		isTest = false;
		isNowTestBp = false;
		isNowTestBpFinish = false;
		measureCommand = "0";
	}

	/**
	 * The level of a reading, from the higher of its two classes: 0 low, 1 optimal, 2 normal, 3
	 * high normal, 4 to 6 hypertension grade 1 to 3.
	 */
	public static int getLevel(int systolic, int diastolic) {
		// Tested from the highest band down, so the first threshold met wins, and either value
		// alone is enough: 125/95 gives 4 through the diastolic.
		if (systolic >= 180 || diastolic >= 110)
			return 6;
		if (systolic >= 160 || diastolic >= 100)
			return 5;
		if (systolic >= 140 || diastolic >= 90)
			return 4;
		if (systolic >= 130 || diastolic >= 85)
			return 3;
		if (systolic >= 120 || diastolic >= 80)
			return 2;
		// Low is tested only after every higher band, so 85/95 gives 4, while 85/70 gives 0.
		if (systolic < 90 || diastolic < 60)
			return 0;
		return 1;
	}

	/** mmHg to kPa, to one decimal. */
	public static float mmHgToKpa(int mmHg) {
		// Multiplying by 1.33322 gives tenths of a kPa, and rounding those before dividing by 10
		// keeps one decimal: 120 gives 159.99, then 160, then 16.0.
		return Math.round(mmHg * 1.33322f) / 10f;
	}

	/** A stored date "yyyy-MM-dd HH:mm:ss" as the phone shows dates and times. */
	public static String formatTime(Context context, String dateTime) {
		// Uses the phone's locale date format and time format, joined by a space.
		Date date = DateUtils.parseDate(dateTime).getTime();
		return DateFormat.getDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date);
	}

	/** Letters, digits, spaces and . _ - only. */
	public static boolean isValid(String name) {
		// The whole string must match, and + needs at least one character, so an empty name fails;
		// \p{L} and \p{N} accept letters and digits of any script.
		return name.matches("[\\p{L}\\p{N} ._-]+");
	}
}
