/*
 * Confirm handler of the reset dialog, which returns the app to its first-run state. It first
 * rewrites the measurement defaults and clears the login fields in the "garberia" preferences.
 * Next it deletes every stored blood pressure record, breathing record and family entry, and
 * clears the app config's data. Last it closes the dialog, stops the Bluetooth LE service, opens
 * GuideActivity and finishes the host activity.
 */
package com.garberia.blt.bp.set;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garberia.blt.bp.GuideActivity;
import com.garberia.util.ble.BluetoothLeService;
import com.garberia.util.dao.BreatheDao;
import com.garberia.util.dao.FamilyDao;
import com.garberia.util.dao.RecordBPDao;

import java.sql.SQLException;

final class ResetDataConfirmListener implements DialogInterface.OnClickListener {
	final SetMainFragment fragment;


	ResetDataConfirmListener(SetMainFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Context context = fragment.activity;
		SharedPreferences preference = context.getSharedPreferences(
				"garberia", 0);
		// Each value is written with its own editor and a synchronous commit, so every key is
		// saved before the next step runs.
		preference.edit().putInt("trim_time", 15).commit();
		preference.edit().putFloat("breathe_ratio", 2.0F)
				.commit();

		preference.edit().putInt("start_rate", 13).commit();

		preference.edit().putInt("target_rate", 10).commit();

		preference.edit().putInt("tsrm", 0).commit();
		preference.edit().putBoolean("isGuideVoice", false).commit();
		preference.edit().putBoolean("isABPM", false).commit();

		preference.edit().putInt("family_id", -1).commit();

		// Same "garberia" file as preference, so family_id is written as -1 twice.
		SharedPreferences loginPreference = context.getSharedPreferences(
				"garberia", 0);
		// These entries wipe the stored credentials and account state: null strings, and -1 for
		// the member ID.
		loginPreference.edit().putBoolean("IsActive", false).commit();
		loginPreference.edit().putString("userName", null).commit();
		loginPreference.edit().putString("passWord", null).commit();
		loginPreference.edit().putString("clientKey", null).commit();
		loginPreference.edit().putInt("memberId", -1).commit();

		loginPreference.edit().putString("local_time", "1980-01-01 00:00:00").commit();
		loginPreference.edit().putString("time", "0").commit();

		loginPreference.getBoolean("IsActiveAccount", false);
		loginPreference.edit().putInt("family_id", -1).commit();
		loginPreference.edit().putInt("family_set_id", -1).commit();
		loginPreference.edit().putString("bp_unit", "mmHg").commit();
		loginPreference.edit().putInt("TSRMTime", 24).commit();
		loginPreference.edit().putBoolean("IsFirstTest", true).commit();

		// The new instance is discarded; the delete below uses only the static RecordBPDao.dao and
		// findAll.
		new RecordBPDao(fragment.activity);


		try {
			RecordBPDao.dao.delete(RecordBPDao.findAll());
		} catch (SQLException e) {
			e.printStackTrace();
		}

		new BreatheDao(this.fragment.activity);

		try {
			BreatheDao.dao.delete(BreatheDao.findAll());
		} catch (SQLException e) {
			e.printStackTrace();
		}

		new FamilyDao(this.fragment.activity);
		FamilyDao.deleteAll();
		this.fragment.appConfig.cleanData();
		this.fragment.dialog.dismiss();
		// The Bluetooth service is stopped before the guide screen opens.
		Intent intent = new Intent(this.fragment.activity,BluetoothLeService.class);
		this.fragment.activity.stopService(intent);
		this.fragment.startActivity(new Intent(this.fragment.activity,GuideActivity.class));
		this.fragment.activity.finish();
	}
}
