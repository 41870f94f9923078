/*
 * Before the app's own onCreate, the static fields of the listed classes are reset as on a fresh
 * start. Reflection clears every non-final static field: booleans to false, ints to 0 and all
 * other types to null. The fields that need other start values are then set, and super.onCreate
 * runs last so that it sees the reset state.
 */
package com.garberia.util.config;

import com.garberia.blt.bp.MainActivity;
import com.garberia.util.AppState;
import com.garberia.util.ble.BluetoothLeService;
import com.garberia.util.dao.BreatheDao;
import com.garberia.util.dao.FamilyDao;
import com.garberia.util.dao.HelpContentRepository;
import com.garberia.util.dao.RecordBPDao;
import com.garberia.util.omeview.LoadingHelper;
import com.garberia.util.omeview.WindowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;

import standin.BpMonitor;

/**
 * Robolectric creates this in place of Config for each test: the app's static state, which lives
 * as long as the process on a phone, starts again as on a fresh start.
 */
public class TestConfig extends Config {
	@Override
	public void onCreate() {
		for (Class<?> type : new Class<?>[] { AppState.class, MainActivity.class, BluetoothLeService.class, FamilyDao.class,
				RecordBPDao.class, BreatheDao.class, HelpContentRepository.class, LoadingHelper.class, WindowToast.class })
			for (Field field : type.getDeclaredFields())
				if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()))
					try {
						field.setAccessible(true);
						field.set(null, field.getType() == boolean.class ? false : field.getType() == int.class ? 0 : null);
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
		// The sweep left these false, 0 or null, so the start values the app relies on are put
		// back here.
		AppState.isSyncFinish = true;
		AppState.measureCommand = "0";
		AppState.lastMeasureTime = AppState.currentMac = AppState.extraInfo = "";
		AppState.peripherals = new ArrayList<>();
		AppState.recordDates = new HashSet<>();
		BluetoothLeService.BTState = 1;
		// inRange lies outside the sweep, so it is emptied here between tests.
		BpMonitor.inRange.clear();
		super.onCreate();
	}
}
