package com.garberia.util.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.garberia.util.prefs.BreatheSettings;

/** The signed-in account as stored in the settings file: member id, client key and user name. */
public final class UserPrefs {
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(BreatheSettings.FILE, Context.MODE_PRIVATE);
	}

	public static int getMemberId(Context context) {
		return prefs(context).getInt("memberId", -1);
	}

	public static String getClientKey(Context context) {
		return prefs(context).getString("clientKey", null);
	}

	public static String getUserName(Context context) {
		return prefs(context).getString("userName", null);
	}

	public static void saveMemberId(Context context, int memberId) {
		prefs(context).edit().putInt("memberId", memberId).commit();
	}

	public static void saveClientKey(Context context, String clientKey) {
		prefs(context).edit().putString("clientKey", clientKey).commit();
	}

	public static void saveUserName(Context context, String userName) {
		prefs(context).edit().putString("userName", userName).commit();
	}
}
