/*
 * Reads and writes the three account fields in BreatheSettings' shared preferences under fixed
 * keys. Missing values come back as -1 for the id and null for the strings, and GuideActivity
 * treats a null client key as signed out.
 */
package com.garberia.util.common;

import android.content.Context;

import com.garberia.util.prefs.BreatheSettings;

/** The signed-in account as stored in the settings file: member id, client key and user name. */
public final class UserPrefs {
	public static int getMemberId(Context context) {
		return BreatheSettings.prefs(context).getInt("memberId", -1);
	}

	public static String getClientKey(Context context) {
		return BreatheSettings.prefs(context).getString("clientKey", null);
	}

	public static String getUserName(Context context) {
		return BreatheSettings.prefs(context).getString("userName", null);
	}

	public static void saveMemberId(Context context, int memberId) {
		// commit writes to disk synchronously on the calling thread, and each field is saved in
		// its own write.
		BreatheSettings.prefs(context).edit().putInt("memberId", memberId).commit();
	}

	public static void saveClientKey(Context context, String clientKey) {
		BreatheSettings.prefs(context).edit().putString("clientKey", clientKey).commit();
	}

	public static void saveUserName(Context context, String userName) {
		BreatheSettings.prefs(context).edit().putString("userName", userName).commit();
	}
}
