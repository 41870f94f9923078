/*
 * Started by MainActivity. onCreate connects once, and each later start carries an action: CONNECT
 * scans again at any time, while START, STOP and USER reach the monitor only when linked.
 * BpMonitor calls back through the Listener methods, which write AppState, post numbered messages
 * to the measurement handler held in Config, and ask the history handler to reload. The static
 * fields are how the screens read the link's state.
 */
package com.garberia.util.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.garberia.blt.bp.MainActivity;
import com.garberia.blt.bp.R;
import com.garberia.util.AppState;
import com.garberia.util.config.Config;
import com.garberia.util.dao.RecordBPDao;
import com.garberia.util.date.DateUtils;
import com.garberia.util.entity.Peripheral;
import com.garberia.util.entity.RecordBP;
import com.garberia.util.message.MessageSender;
import com.garberia.util.prefs.BreatheSettings;
import com.garberia.util.user.SessionUtil;

import java.util.Date;
import java.util.List;

import standin.BpMonitor;

/**
 * The link to the blood-pressure monitor. It keeps the connection state that the measurement tab
 * polls, stores the readings the monitor reports for the chosen family member (a guest's only in
 * AppState), and tells the measurement and history tabs through the handlers Config holds.
 */
public class BluetoothLeService extends Service implements BpMonitor.Listener {
	public static final String ACTION_CONNECT = "com.garberia.blt.bp.action.CONNECT";
	public static final String ACTION_START = "com.garberia.blt.bp.action.START";
	public static final String ACTION_STOP = "com.garberia.blt.bp.action.STOP";
	public static final String ACTION_USER = "com.garberia.blt.bp.action.USER";
	/** To the host's handler: several monitors are in range, the user picks one. */
	public static final int SELECT_DEVICE = 13;
	/** 1 not connected or Bluetooth off, 2 connected, 3 connecting, 4 no Bluetooth LE. */
	public static int BTState = 1;
	public static String connectingDevice;
	public static boolean isDisconnect;
	public static boolean iserror;
	private Config config;
	private BpMonitor monitor;
	/** Bluetooth switched off drops the link; the measurement tab links again once it is back on. */
	private final BroadcastReceiver bluetoothState = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only STATE_OFF is handled; turning Bluetooth back on does not reconnect from here.
			if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_OFF && monitor != null) {
				monitor.disconnect();
				// With the monitor cleared, START, STOP and USER are dropped until a CONNECT.
				monitor = null;
				BTState = 1;
				AppState.needReconnect = true;
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		config = (Config) getApplication();
		// Registered before the first connect and unregistered in onDestroy.
		registerReceiver(bluetoothState, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
		connect();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A sticky restart can pass a null intent; its null action matches no branch.
		String action = intent == null ? null : intent.getAction();
		if (ACTION_CONNECT.equals(action)) {
			connect();
		} else if (monitor != null && BTState == 2) {
			if (ACTION_START.equals(action))
				monitor.start();
			else if (ACTION_STOP.equals(action))
				monitor.stop();
			else if (ACTION_USER.equals(action))
				monitor.selectUser(AppState.userModeSelect);
		}
		// START_STICKY has the system recreate the service after it is killed, which runs onCreate
		// and so connects again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(bluetoothState);
		if (monitor != null)
			monitor.disconnect();
		BTState = 1;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Finds the monitors in range and links to the last one used, or to the only one; with several
	 * and none used before, the host lets the user pick.
	 */
	private void connect() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// Without an adapter or Bluetooth LE support the state is 4, nothing is scanned, and the
		// peripherals list keeps its old entries.
		if (adapter == null || !getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
			BTState = 4;
			return;
		}
		// Bluetooth off means state 1, and needReconnect marks that a CONNECT is needed once it is
		// on.
		if (!adapter.isEnabled()) {
			BTState = 1;
			AppState.needReconnect = true;
			return;
		}
		// The list is rebuilt on each scan, in BpMonitor.inRange order, and MainActivity's picker
		// indexes into it.
		AppState.peripherals.clear();
		monitor = null;
		BpMonitor last = null;
		for (BpMonitor found : BpMonitor.inRange) {
			Peripheral peripheral = new Peripheral();
			peripheral.setName(found.name);
			peripheral.setPreipheralMAC(found.mac);
			peripheral.setPreipheralSN(found.serial);
			peripheral.setModel(found.model);
			// The remark also holds the MAC.
			peripheral.setRemark(found.mac);
			AppState.peripherals.add(peripheral);
			if (found.mac.equals(AppState.currentMac))
				last = found;
		}
		// Chooses the monitor whose MAC matches currentMac, else the only one in range, else none.
		// Two in range with no matching MAC give none, and the picker is asked for.
		monitor = last != null ? last : BpMonitor.inRange.size() == 1 ? BpMonitor.inRange.get(0) : null;
		if (monitor == null) {
			BTState = 1;
			// With none in range the state is 1 and nothing is posted.
			if (BpMonitor.inRange.size() > 1)
				MessageSender.send(SELECT_DEVICE, config.getMainHandler(), null);
			return;
		}
		// State 3 lasts until onConnected sets 2.
		BTState = 3;
		connectingDevice = monitor.name;
		monitor.connect(this);
	}

	private static boolean isGuest() {
		// Either guest flag counts.
		return AppState.isGuestMode || MainActivity.isGuestMode;
	}

	/**
	 * Each record gets a new id and the family id chosen in settings. Its timestamp is the save
	 * time, while recordDate is the reading's own time.
	 */
	private void save(int systolic, int diastolic, int pulse, String date) {
		new RecordBPDao(this);
		RecordBP record = new RecordBP();
		record.setBPID(SessionUtil.generateId());
		record.setFamilyId(BreatheSettings.getFamilyId(this));
		record.setSbp(systolic);
		record.setDbp(diastolic);
		record.setHr(pulse);
		record.setRecordDate(date);
		record.setTimestamp(System.currentTimeMillis());
		RecordBPDao.save(record);
	}

	/**
	 * Linked: the tab is shown the link first, then the readings kept on the monitor are taken into
	 * the member's history. The monitor's user is noted, so after the sync the tab pushes the chosen
	 * member's user when it differs.
	 */
	@Override
	public void onConnected(BpMonitor linked) {
		BTState = 2;
		isDisconnect = false;
		AppState.currentMac = linked.mac;
		AppState.extraInfo = linked.name;
		Handler measurement = config.getBPMeasurementFragment();
		MessageSender.send(1000001, measurement, null);
		// A guest skips the sync, so no readings are taken or saved.
		if (isGuest())
			return;
		List<BpMonitor.Reading> readings = linked.takeStoredReadings();
		AppState.dataCount = readings.size();
		// dataCount is set even when it is zero, before the empty case returns.
		if (readings.isEmpty())
			return;
		AppState.userModeSelect = linked.user();
		AppState.isSyncFinish = false;
		MessageSender.send(303, measurement, null);
		for (BpMonitor.Reading reading : readings)
			save(reading.systolic, reading.diastolic, reading.pulse, DateUtils.formatDateTime(new Date(reading.time)));
		AppState.changeFlag = 1;
		MessageSender.send(305, measurement, null);
		MessageSender.send(306, measurement, null);
		// Asks the history tab to reload with the synced readings.
		config.sendhistoryHandler(Config.CHANGE_FAMILY);
	}

	@Override
	public void onUser(int user) {
		// The user number goes along as the message object.
		MessageSender.send(401, config.getBPMeasurementFragment(), user);
	}

	@Override
	public void onPressure(int mmHg) {
		// isTest is set at once, before the sample is posted.
		AppState.isTest = true;
		MessageSender.send(3, config.getBPMeasurementFragment(), mmHg);
		// Marked only after the first sample is handled, so that one starts the measuring view.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				AppState.isNowTestBp = true;
			}
		});
	}

	@Override
	public void onReading(int systolic, int diastolic, int pulse) {
		String now = DateUtils.getCurrentTime();
		// A guest's reading replaces the single last reading in AppState and never reaches the
		// database.
		if (isGuest()) {
			AppState.lastSystolic = systolic;
			AppState.lastDiastolic = diastolic;
			AppState.lastPulse = pulse;
			AppState.lastMeasureTime = now;
		} else {
			save(systolic, diastolic, pulse, now);
		}
		// Only isMeasuring is cleared here; the other measurement flags stay until onStopped calls
		// reset.
		AppState.isMeasuring = false;
		iserror = false;
		// onError sends the same code 0 with its error text instead of "0".
		MessageSender.send(0, config.getBPMeasurementFragment(), "0");
		config.sendhistoryHandler(Config.CHANGE_FAMILY);
	}

	@Override
	public void onError(int code) {
		AppState.isMeasuring = false;
		iserror = true;
		// Codes 2, 3, 5 and 6 have their own text; every other code gets the error7 text.
		int text = code == 2 ? R.string.ble_test_error2 : code == 3 ? R.string.ble_test_error3
				: code == 5 ? R.string.ble_test_error5 : code == 6 ? R.string.ble_test_error6 : R.string.ble_test_error7;
		MessageSender.send(0, config.getBPMeasurementFragment(), getString(text));
	}

	@Override
	public void onStopped() {
		// The measurement flags are reset before the tab is told, so it reads a stopped state.
		AppState.reset();
		MessageSender.send(Config.CHANGE_FAMILY, config.getBPMeasurementFragment(), null);
	}
}
