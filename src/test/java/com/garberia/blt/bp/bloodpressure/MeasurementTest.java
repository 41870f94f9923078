/*
 * Tests blood-pressure measurement through the tab screen, BluetoothLeService and BpMonitor. It
 * covers stored and graded readings, failed and guest readings, and the choice between two
 * monitors. It also covers readings kept on the monitor, the monitor's user button, Bluetooth
 * going off and on, and a rebuilt tab view. Each test sets up the monitor and members before
 * signIn, then feeds the service with runService wherever the app may have queued a request.
 */
package com.garberia.blt.bp.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.TextView;

import com.garberia.blt.bp.AppTestSupport;
import com.garberia.blt.bp.MainActivity;
import com.garberia.blt.bp.R;
import com.garberia.util.AppState;
import com.garberia.util.ble.BluetoothLeService;
import com.garberia.util.dao.RecordBPDao;
import com.garberia.util.prefs.BreatheSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.BpMonitor;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest extends AppTestSupport {
	private MainActivity main;
	/**
	 * Null until the first runService, which creates it; later calls reuse it, so one service
	 * lives through a test.
	 */
	private ServiceController<BluetoothLeService> service;

	private String text(int id) {
		return text(main, id);
	}

	/** Opens the tabs, lets the monitor link up, and measures with the given answer. */
	private void measure(BpMonitor monitor) throws InterruptedException {
		// Delivers the requests queued since sign-in and waits for the link; the start click then
		// queues one more request, which the second feed delivers.
		service = runService(service);
		// Both must hold: the service's state value 2 and the screen showing Connected.
		waitFor(() -> BluetoothLeService.BTState == 2 && text(R.id.loading_text1).equals("Connected"));
		main.findViewById(R.id.start_test_button).performClick();
		service = runService(service);
		waitFor(() -> !AppState.isMeasuring);
	}

	@Test
	public void aReadingIsStoredForTheChosenMemberShownWithItsLevelAndReachesTheHistory() throws Exception {
		BpMonitor monitor = monitorInRange();
		int familyId = 7;
		chooseMember("Anna", familyId);
		main = signIn();
		// Opening history and then the measurement tab again builds the history list before the
		// reading arrives.
		main.findViewById(R.id.lin_history).performClick();
		main.findViewById(R.id.lin_monitor).performClick();
		monitor.giveReading(145, 92, 71);
		measure(monitor);

		// Rows come back as String arrays, with index 0 holding the systolic value as text.
		List rows = RecordBPDao.findByFamilyId(familyId);
		assertEquals(1, rows.size());
		assertEquals("145", ((String[]) rows.get(0))[0]);
		waitFor(() -> text(R.id.results_sys_text).equals("145"));
		assertEquals("92", text(R.id.results_dia_text));
		assertEquals("71", text(R.id.results_pulse_text));
		// 145 over 92 is graded as grade 1 hypertension.
		assertEquals("Grade 1 hypertension", text(R.id.results_level_title_text));
		android.widget.ListView history = (android.widget.ListView) main.findViewById(R.id.ll_list_view_lv);
		assertEquals(1, history.getAdapter().getCount() - history.getHeaderViewsCount());

		// switching the unit redraws the last result in kPa
		main.findViewById(R.id.lin_setting).performClick();
		main.getFragmentManager().executePendingTransactions();
		main.findViewById(R.id.set_ll_bp_unit).performClick();
		// In kPa, 145 mmHg × 0.1333 ≈ 19.33, which is shown with one decimal as 19.3.
		waitFor(() -> text(R.id.results_sys_text).equals("19.3"));
		assertEquals("kPa", text(R.id.results_unit_text1));
		// The history row is drawn through the adapter past its header positions and must show the
		// same converted value.
		assertEquals("19.3", ((TextView) history.getAdapter().getView(history.getHeaderViewsCount(), null, history)
				.findViewById(R.id.stat_item_right_time)).getText().toString());
	}

	@Test
	public void aFailedReadingShowsItsAdviceAndStoresNothing() throws Exception {
		BpMonitor monitor = monitorInRange();
		chooseMember("Anna", 7);
		main = signIn();
		// The error given must bring up the loose-cuff notice with its advice, and no row may be
		// stored.
		monitor.giveError(2);
		measure(monitor);
		Dialog notice = ShadowDialog.getLatestDialog();
		assertEquals("The cuff is too loose.", ((TextView) notice.findViewById(R.id.alert_tv)).getText().toString());
		assertEquals("Tighten the cuff", ((TextView) notice.findViewById(R.id.alert_jy)).getText().toString());
		assertTrue(RecordBPDao.findAll().isEmpty());
	}

	@Test
	public void aGuestsReadingIsShownAndNotStored() throws Exception {
		BpMonitor monitor = monitorInRange();
		main = signInAsGuest();
		monitor.giveReading(118, 76, 64);
		measure(monitor);
		waitFor(() -> text(R.id.results_sys_text).equals("118"));
		assertEquals("Guest", text(R.id.family_name_text));
		assertTrue(RecordBPDao.findAll().isEmpty());
		// Even though it is not stored, a guest reading still sets the last measurement time.
		assertFalse(AppState.lastMeasureTime.isEmpty());
	}

	@Test
	public void withTwoMonitorsTheChosenOneIsLinkedAndItsDetailsShown() throws Exception {
		monitorInRange();
		BpMonitor second = new BpMonitor("AL_WBP", "66:77:88:99:AA:BB", "SN0002", "BP-200");
		BpMonitor.inRange.add(second);
		main = signIn();
		service = runService(service);
		// Lets the app show its chooser dialog listing both monitors.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		android.widget.ListView devices = (android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_device);
		shadowOf(devices).populateItems();
		assertEquals(2, devices.getCount());
		// Row 1 is the monitor added second, which must become the linked device.
		devices.performItemClick(devices.getChildAt(1), 1, 1);
		service = runService(service);
		waitFor(() -> BluetoothLeService.BTState == 2 && text(R.id.loading_text1).equals("Connected"));
		assertEquals("AL_WBP", BluetoothLeService.connectingDevice);
		main.findViewById(R.id.device_layout).performClick();
		android.app.Activity details = org.robolectric.Robolectric.buildActivity(
				com.garberia.blt.bp.bloodpressure.device.DeviceDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals("BP-200", text(details, R.id.model_text));
		assertEquals("SN0002", text(details, R.id.sn_text));
	}

	/** Anna and Ben stored, Ben (the second) chosen. */
	private static void chooseBen() {
		chooseMember("Anna", 7);
		chooseMember("Ben", 8);
		// Each chooseMember resets the index to 0, so Ben, saved second, is chosen only by this
		// last call.
		BreatheSettings.setCurrentFamilyIndex(org.robolectric.RuntimeEnvironment.getApplication(), 1);
	}

	@Test
	public void readingsKeptOnTheMonitorAreSyncedIntoTheChosenMembersHistoryAndItsUserIsPushed() throws Exception {
		BpMonitor monitor = monitorInRange();
		chooseBen();
		// Two readings are kept on the monitor, with epoch-millisecond times exactly one day
		// apart.
		monitor.keep(150, 95, 80, 1767225600000L);
		monitor.keep(118, 75, 66, 1767312000000L);
		main = signIn();
		service = runService(service);
		waitFor(() -> RecordBPDao.findByFamilyId(8).size() == 2);
		assertFalse(AppState.isSyncFinish);
		// The screen ends on the newer reading, 118.
		waitFor(() -> AppState.isSyncFinish && text(R.id.results_sys_text).equals("118"));
		// The older reading sits at index 1, so the newer one is listed first; column 3 holds the
		// formatted time.
		assertEquals(com.garberia.util.date.DateUtils.formatDateTime(new java.util.Date(1767225600000L)),
				((String[]) RecordBPDao.findByFamilyId(8).get(1))[3]);
		assertTrue(monitor.takeStoredReadings().isEmpty());
		// One more feed delivers the user push that follows the sync; with Ben, the second member,
		// chosen, the monitor's user becomes 2.
		service = runService(service);
		assertEquals(2, monitor.user());
	}

	@Test
	public void theMonitorsUserButtonPicksTheMemberItsReadingIsStoredForOrTheGuest() throws Exception {
		BpMonitor monitor = monitorInRange();
		chooseBen();
		main = signIn();
		service = runService(service);
		waitFor(() -> text(R.id.loading_text1).equals("Connected") && text(R.id.family_name_text).equals("Ben"));
		// User button 1 switches the screen to Anna, the first member; button 0 later switches to
		// the guest.
		monitor.pressUser(1);
		waitFor(() -> text(R.id.family_name_text).equals("Anna"));
		monitor.giveReading(130, 85, 70);
		measure(monitor);
		assertEquals(1, RecordBPDao.findByFamilyId(7).size());
		assertTrue(RecordBPDao.findByFamilyId(8).isEmpty());
		monitor.pressUser(0);
		waitFor(() -> text(R.id.family_name_text).equals("Guest"));
	}

	/**
	 * The shadow setting is what the adapter reports afterwards; the broadcast is what tells the
	 * app that the state changed.
	 */
	private void bluetooth(boolean on) {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
		main.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE,
				on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
	}

	@Test
	public void bluetoothSwitchedOffDropsTheLinkAndOnAgainLinksAgain() throws Exception {
		monitorInRange();
		chooseMember("Anna", 7);
		main = signIn();
		service = runService(service);
		waitFor(() -> text(R.id.loading_text1).equals("Connected"));
		bluetooth(false);
		waitFor(() -> text(R.id.loading_text1).equals(main.getString(R.string.bluetooth_is_not_turned_on_the_system)));
		// With Bluetooth off, the service's state value drops to 1.
		assertEquals(1, BluetoothLeService.BTState);
		bluetooth(true);
		// The feed sits inside the condition, so requests queued while Bluetooth comes back are
		// delivered on each poll; the assignment is never null, so only the text decides.
		waitFor(() -> (service = runService(service)) != null && text(R.id.loading_text1).equals("Connected"));
	}

	@Test
	public void aTabViewMadeAgainShowsTheLinkAgain() throws Exception {
		monitorInRange();
		chooseMember("Anna", 7);
		main = signIn();
		service = runService(service);
		waitFor(() -> text(R.id.loading_text1).equals("Connected"));
		android.app.Fragment tab = main.getFragmentManager().findFragmentById(R.id.home_fragment_main);
		// Detach and attach with commitNow tear down and rebuild the tab's view at once; the new
		// view must show the link state again.
		main.getFragmentManager().beginTransaction().detach(tab).commitNow();
		main.getFragmentManager().beginTransaction().attach(tab).commitNow();
		waitFor(() -> text(R.id.loading_text1).equals("Connected"));
	}
}
