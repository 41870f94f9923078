/*
 * Reads and writes the app's settings in one private SharedPreferences file. Every value sits
 * under a single key with a default applied at read time. Many methods are aliases that return
 * another method's value, so changing a key or default in the base getter changes every alias with
 * it. Writes use commit, so a value reads back as soon as the setter returns.
 */
package com.garberia.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * The stored settings, one SharedPreferences file "garberia" with the keys that
 * ResetDataConfirmListener resets. Several screens read one value under their own names; each of
 * those names reads the same key here.
 */
public final class BreatheSettings {
	public static final String FILE = "garberia";

	public static SharedPreferences prefs(Context context) {
		// MODE_PRIVATE keeps the file readable by this app alone.
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	private static int getInt(Context context, String key, int defaultValue) {
		return prefs(context).getInt(key, defaultValue);
	}

	private static void putInt(Context context, String key, int value) {
		// commit writes synchronously, so the next read sees the value.
		prefs(context).edit().putInt(key, value).commit();
	}

	/** "mmHg" or "kPa". */
	public static String getBpUnit(Context context) {
		// Reads "mmHg" until a unit is stored.
		return prefs(context).getString("bp_unit", "mmHg");
	}

	public static void setBpUnit(Context context, String unit) {
		prefs(context).edit().putString("bp_unit", unit).commit();
	}

	/**
	 * Alias of getBpUnit, reading the same key.
	 */
	public static String getUnit(Context context) {
		return getBpUnit(context);
	}

	/**
	 * Another alias of the same key.
	 */
	public static String getPressureUnit(Context context) {
		return getBpUnit(context);
	}

	/** The id of the chosen family member, -1 for none. */
	public static int getFamilyId(Context context) {
		return getInt(context, "family_id", -1);
	}

	public static void setFamilyId(Context context, int familyId) {
		// Stored apart from the position below, so the two can be out of step unless both setters
		// are called.
		putInt(context, "family_id", familyId);
	}

	/** The chosen family member's position in Config.getFamilys, -1 for none. */
	public static int getFamilyPosition(Context context) {
		return getInt(context, "family_set_id", -1);
	}

	public static void setCurrentFamilyIndex(Context context, int position) {
		putInt(context, "family_set_id", position);
	}

	public static boolean getIsFirstTest(Context context) {
		// Reads true until it is set to false.
		return prefs(context).getBoolean("IsFirstTest", true);
	}

	public static void setIsFirstTest(Context context, boolean firstTest) {
		prefs(context).edit().putBoolean("IsFirstTest", firstTest).commit();
	}

	/** The monitor's user chosen in the app: 0 or 1, -1 for the guest; the member at that position. */
	public static void setUserModeSelect(Context context, int userMode) {
		// The value is written as the family position, so -1 makes getFamilyPosition return -1.
		setCurrentFamilyIndex(context, userMode);
	}

	/** Minutes of one breathing training. */
	public static int getTrimTime(Context context) {
		// Defaults to 15 minutes.
		return getInt(context, "trim_time", 15);
	}

	/**
	 * Both of the next aliases read trim_time.
	 */
	public static int getBreatheMinutes(Context context) {
		return getTrimTime(context);
	}

	public static int getDurationMinutes(Context context) {
		return getTrimTime(context);
	}

	/** Exhale time per inhale time, 1.0 to 3.0. */
	public static float getBreatheRatio(Context context) {
		// Defaults to 2.0. The 1.0 to 3.0 range is not enforced here.
		return prefs(context).getFloat("breathe_ratio", 2.0f);
	}

	public static float getRelaxRatio(Context context) {
		return getBreatheRatio(context);
	}

	/** The ratio as the step index that the training screen reads: 1.0 gives 0, 2.0 gives 2. */
	public static float getExhaleRatio(Context context) {
		// A ratio of 1.5 gives 1.0 and 3.0 gives 4.0, in steps of 0.5.
		return (getBreatheRatio(context) - 1) * 2;
	}

	/** Breaths per minute that a training starts with. */
	public static int getBreatheFrequency(Context context) {
		// Defaults to 13.
		return getInt(context, "start_rate", 13);
	}

	public static void setBreatheFrequency(Context context, int rate) {
		putInt(context, "start_rate", rate);
	}

	/**
	 * Alias that writes start_rate.
	 */
	public static void setStartRate(Context context, int rate) {
		setBreatheFrequency(context, rate);
	}

	/**
	 * Reads start_rate, the same value as getBreatheFrequency.
	 */
	public static int getRelaxInhaleSeconds(Context context) {
		return getBreatheFrequency(context);
	}

	public static float getBreathsPerMinute(Context context) {
		// The int is widened to float for TankView's timing arithmetic.
		return getBreatheFrequency(context);
	}

	/** Breaths per minute that a training aims at. */
	public static int getBreatheCount(Context context) {
		// Defaults to 10.
		return getInt(context, "target_rate", 10);
	}

	public static void setBreatheCount(Context context, int rate) {
		putInt(context, "target_rate", rate);
	}

	/**
	 * Alias that writes target_rate.
	 */
	public static void setTargetRate(Context context, int rate) {
		setBreatheCount(context, rate);
	}

	public static int getRelaxExhaleSeconds(Context context) {
		// Reads target_rate.
		return getBreatheCount(context);
	}

	/** Reminder interval in minutes, 0 for the default. */
	public static int getTsrm(Context context) {
		// Defaults to 0.
		return getInt(context, "tsrm", 0);
	}

	public static void setTsrm(Context context, int minutes) {
		putInt(context, "tsrm", minutes);
	}

	/**
	 * Both of the next aliases read tsrm.
	 */
	public static int getTsrmInterval(Context context) {
		return getTsrm(context);
	}

	public static int getTrainingMinutes(Context context) {
		return getTsrm(context);
	}

	/** Hours of the TSRM therapy. */
	public static int getTsrmTime(Context context) {
		// Defaults to 24.
		return getInt(context, "TSRMTime", 24);
	}

	public static int getReminderTimes(Context context) {
		// Reads TSRMTime.
		return getTsrmTime(context);
	}

	/** Whether the guide voice speaks during a training. */
	public static boolean isBreathingEnabled(Context context) {
		// The voice is off until enabled.
		return prefs(context).getBoolean("isGuideVoice", false);
	}

	public static void setBreathingEnabled(Context context, boolean enabled) {
		prefs(context).edit().putBoolean("isGuideVoice", enabled).commit();
	}

	public static boolean isSoundEnabled(Context context) {
		// Alias of the same isGuideVoice key.
		return isBreathingEnabled(context);
	}

	/** The guide voice chosen for the Chinese locale. */
	public static int getVoiceCn(Context context) {
		// Defaults to voice index 0.
		return getInt(context, "voice_cn", 0);
	}

	public static void setVoiceCn(Context context, int voice) {
		putInt(context, "voice_cn", voice);
	}

	/**
	 * Both of the next aliases read voice_cn.
	 */
	public static int getVoiceIndexCn(Context context) {
		return getVoiceCn(context);
	}

	public static int getCnSoundIndex(Context context) {
		return getVoiceCn(context);
	}

	/** The guide voice chosen for any other locale. */
	public static int getVoiceOther(Context context) {
		// Defaults to voice index 0.
		return getInt(context, "voice_other", 0);
	}

	public static void setVoiceOther(Context context, int voice) {
		putInt(context, "voice_other", voice);
	}

	/**
	 * Both of the next aliases read voice_other.
	 */
	public static int getVoiceIndexEn(Context context) {
		return getVoiceOther(context);
	}

	public static int getSoundIndex(Context context) {
		return getVoiceOther(context);
	}

	/** The guide voice of the locale the app runs in. */
	public static int getCurrentSoundIndex(Context context) {
		// This checks the default locale's country on every call, so a locale change switches
		// which stored voice is returned.
		return "CN".equals(Locale.getDefault().getCountry()) ? getVoiceCn(context) : getVoiceOther(context);
	}

	/** Milliseconds left of a paused training, 0 when none is paused. */
	public static long getRemainingMillis(Context context) {
		// Reads 0 until a paused training stores its remaining time.
		return prefs(context).getLong("remaining_millis", 0L);
	}

	public static void setRemainingMillis(Context context, long millis) {
		prefs(context).edit().putLong("remaining_millis", millis).commit();
	}
}
