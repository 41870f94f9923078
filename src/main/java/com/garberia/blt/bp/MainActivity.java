/*
 * Hosts the four tabs. Each fragment is built the first time its tab is tapped and afterwards is
 * only hidden or shown, so it keeps its state. The activity registers its handler in Config and
 * starts BluetoothLeService. Every request from the measurement tab reaches that service as an
 * Intent action through sendToService. The handler, running on the main thread, starts a family
 * sync, opens the monitor picker, or shows a server error toast.
 */
package com.garberia.blt.bp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garberia.blt.bp.bloodpressure.BPMeasurementFragment;
import com.garberia.blt.bp.bloodpressure.MeasurementCallback;
import com.garberia.blt.bp.bloodpressure.device.adapter.DeviceListAdapter;
import com.garberia.blt.bp.breathingtraining.BiofeedbackFragment;
import com.garberia.blt.bp.history.HistoricalRecordsFragment;
import com.garberia.blt.bp.set.SetMainFragment;
import com.garberia.util.AppState;
import com.garberia.util.ble.BluetoothLeService;
import com.garberia.util.config.Config;
import com.garberia.util.entity.Peripheral;
import com.garberia.util.image.BreatheSettings;
import com.garberia.util.network.SoapConfig;
import com.garberia.util.thread.ThreadPoolManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * The tab screen: measurement, history, breathing and settings, one shown at a time. It starts the
 * Bluetooth service and passes the measurement tab's requests on to it.
 */
public class MainActivity extends Activity implements MeasurementCallback, View.OnClickListener {
	/** The app runs without a signed-in account. */
	public static boolean isGuestMode;
	/**
	 * A view's position in this array is its tab index for showTab and for the tabs array, so the
	 * order must match the fragment choice in showTab.
	 */
	private static final int[] TAB_IDS = { R.id.lin_monitor, R.id.lin_history, R.id.lin_biofeedback, R.id.lin_setting };
	Config config;
	Handler handler;
	Context context;
	/**
	 * One slot per tab, each null until that tab is first shown.
	 */
	private final Fragment[] tabs = new Fragment[4];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		context = this;
		config = (Config) getApplicationContext();
		handler = new MainHandler(this);
		// Config holds this handler so that the service's SELECT_DEVICE message and the family
		// sync request reach this screen.
		config.setMainHandler(handler);
		for (int id : TAB_IDS)
			findViewById(id).setOnClickListener(this);
		showTab(0);
		// Without an action, this start only runs the service's onCreate connect the first time;
		// on later starts the null action matches no branch in onStartCommand.
		startService(new Intent(this, BluetoothLeService.class));
	}

	@Override
	public void onClick(View view) {
		// Tab ids are distinct, so at most one tab matches; a click from any other view does
		// nothing.
		for (int i = 0; i < TAB_IDS.length; i++)
			if (TAB_IDS[i] == view.getId())
				showTab(i);
	}

	private void showTab(int index) {
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		// Every existing tab is hidden first, so only the chosen one stays visible.
		for (Fragment tab : tabs)
			if (tab != null)
				transaction.hide(tab);
		if (tabs[index] == null) {
			// Index 0 is measurement, 1 history, 2 breathing, and any other index settings.
			tabs[index] = index == 0 ? new BPMeasurementFragment() : index == 1 ? new HistoricalRecordsFragment()
					: index == 2 ? new BiofeedbackFragment() : new SetMainFragment();
			transaction.add(R.id.home_fragment_main, tabs[index]);
		} else {
			transaction.show(tabs[index]);
		}
		// commit only queues the transaction; the change appears once the main thread runs it.
		transaction.commit();
		// Only the chosen tab's button is marked selected, for its highlighted look.
		for (int i = 0; i < TAB_IDS.length; i++)
			findViewById(TAB_IDS[i]).setSelected(i == index);
	}

	/** Fetches an avatar that the server names into the avatar folder. */
	static void downloadAvatar(String avatarName) {
		try {
			// The result of mkdirs is not checked; if the folder can't be made, opening the output
			// file throws and is caught below.
			File folder = new File(BreatheSettings.imageDir);
			folder.mkdirs();
			// The name is resolved against the SOAP endpoint URL, so it replaces the endpoint's
			// last path segment: an endpoint path /svc/Service.asmx gives /svc/avatars/ followed
			// by the name. Because this opens a network stream, Android requires it to run off the
			// main thread.
			try (InputStream in = new URL(new URL(SoapConfig.endpoint), "avatars/" + avatarName).openStream();
					OutputStream out = new FileOutputStream(new File(folder, avatarName))) {
				byte[] buffer = new byte[4096];
				// Copies in 4 KB chunks until read returns -1. try-with-resources closes both
				// streams, even when the copy fails.
				for (int n; (n = in.read(buffer)) != -1;)
					out.write(buffer, 0, n);
			}
		} catch (Exception e) {
			// Any network or file failure is only printed, and the caller is not told.
			e.printStackTrace();
		}
	}

	/** Lists the monitors in range; the chosen one is linked. */
	private void selectDevice() {
		View list = getLayoutInflater().inflate(R.layout.pop_select_device_main, null);
		ListView devices = (ListView) list.findViewById(R.id.list_device);
		// The adapter shows AppState.peripherals, the list the service filled in connect, and the
		// click position below indexes that same list.
		devices.setAdapter(new DeviceListAdapter(this, AppState.peripherals));
		final AlertDialog dialog = new AlertDialog.Builder(this).setView(list).show();
		devices.setOnItemClickListener((parent, view, position, id) -> {
			dialog.dismiss();
			// Storing the MAC makes the service's connect choose this monitor, since it matches
			// each found MAC against currentMac.
			AppState.currentMac = ((Peripheral) AppState.peripherals.get(position)).getPreipheralMAC();
			sendToService(BluetoothLeService.ACTION_CONNECT);
		});
	}

	private void sendToService(String action) {
		startService(new Intent(this, BluetoothLeService.class).setAction(action));
	}

	@Override
	public void onStartStopClick() {
		// One button toggles on the shared isMeasuring flag, which the service clears when a
		// reading or an error arrives.
		if (AppState.isMeasuring)
			stopMeasure();
		else
			startMeasure();
	}

	@Override
	public void requestEnableBluetooth() {
		// needReconnect records that the link has to be made again once Bluetooth is on; the
		// system's enable dialog sends no result back here.
		AppState.needReconnect = true;
		startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
	}

	@Override
	public void startMeasure() {
		// The service acts on START, STOP and USER only while it holds a monitor with BTState 2;
		// at any other time they are dropped.
		sendToService(BluetoothLeService.ACTION_START);
	}

	@Override
	public void stopMeasure() {
		sendToService(BluetoothLeService.ACTION_STOP);
	}

	/** The guest's sign-in button: back to the guide screen to sign in. */
	@Override
	public void onTitleRightClick() {
		startActivity(new Intent(this, GuideActivity.class));
		// Finishing makes the guide screen replace this one rather than sit on top of it.
		finish();
	}

	@Override
	public void onUserModeChanged() {
		sendToService(BluetoothLeService.ACTION_USER);
	}

	@Override
	public void onReconnected() {
		// CONNECT runs a full new scan in the service, even when a monitor is already linked.
		sendToService(BluetoothLeService.ACTION_CONNECT);
	}

	/** The monitor's value stays in AppState.deviceValue; nothing more is asked of it. */
	@Override
	public void onDeviceValueChanged() {
	}

	/** Runs the family sync that the family screen asks for (12) and tells when it failed (21). */
	static final class MainHandler extends Handler {
		/**
		 * The handler calls back into the activity that built it, for the picker and the toast.
		 */
		private final MainActivity activity;

		MainHandler(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			// Family sync work goes to the thread pool, so the main thread is not blocked.
			if (msg.what == Config.CHANGE_FAMILY)
				ThreadPoolManager.execute(new FamilySyncTask(activity));
			else if (msg.what == BluetoothLeService.SELECT_DEVICE)
				activity.selectDevice();
			else if (msg.what == 21)
				Toast.makeText(activity, R.string.json_server_error, Toast.LENGTH_SHORT).show();
		}
	}
}
