/*
 * Base class for the app's Robolectric tests. Each test gets a fresh local web-service server
 * before it runs, and that server is stopped afterwards. The helpers turn Bluetooth on and put a
 * monitor in range, store and choose a family member, and enter the tab screen signed in or as a
 * guest. They also feed queued start requests to BluetoothLeService and poll a condition while the
 * main looper runs.
 */
package com.garberia.blt.bp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.garberia.util.ble.BluetoothLeService;
import com.garberia.util.dao.FamilyDao;
import com.garberia.util.entity.Family;
import com.garberia.util.prefs.BreatheSettings;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.BpMonitor;
import standin.WebServiceServer;

/**
 * What the app's tests share: the web-service stand-in on this machine (the port the build's
 * setting points SoapConfig at), signing in through the guide screen, and waiting for work that
 * the app hands to its worker threads.
 */
public abstract class AppTestSupport {
	protected WebServiceServer server;

	@Before
	public void startServer() throws Exception {
		server = WebServiceServer.start(18080);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the Bluetooth service as Android would, with each request the app sends it. */
	protected ServiceController<BluetoothLeService> runService(ServiceController<BluetoothLeService> service) {
		// Null creates a fresh service; passing back the last returned controller keeps one
		// service alive across calls.
		if (service == null)
			service = Robolectric.buildService(BluetoothLeService.class).create();
		// Drains every start request the application has queued since the last call and delivers
		// each in order; requests with no action are skipped.
		for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;)
			if (started.getAction() != null)
				service.withIntent(started).startCommand(0, 0);
		return service;
	}

	/** Bluetooth on, with Bluetooth LE, and one monitor in range. */
	protected static BpMonitor monitorInRange() {
		// Bluetooth is turned on and the LE system feature is declared, so the app's checks for
		// both pass.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		BpMonitor monitor = new BpMonitor("BLT_WBP", "00:11:22:33:44:55", "SN0001", "BP-100");
		// The list is static, so a monitor added here stays listed for the rest of the run unless
		// something removes it.
		BpMonitor.inRange.add(monitor);
		return monitor;
	}

	/** A family member stored on the phone and chosen, as the family screen leaves it. */
	protected static void chooseMember(String name, int familyId) {
		// An instance is built and dropped before FamilyDao's static save is called.
		new FamilyDao(RuntimeEnvironment.getApplication());
		Family family = new Family();
		family.setName(name);
		family.setFamilyId(familyId);
		FamilyDao.save(family);
		// Always index 0, so after several calls the first saved member stays chosen; callers that
		// want another member set the index afterwards.
		BreatheSettings.setCurrentFamilyIndex(RuntimeEnvironment.getApplication(), 0);
	}

	/** The tab screen that signIn opened last, to close it as Android would. */
	protected ActivityController<MainActivity> mainScreen;

	/** Signs in on the guide screen and opens the tab screen it leads to. */
	protected MainActivity signIn() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		guide.findViewById(R.id.guide_login).performClick();
		Intent next = shadowOf(guide).getNextStartedActivity();
		// The controller is kept, not just the activity, so a test can drive its later life-cycle
		// steps.
		mainScreen = Robolectric.buildActivity(MainActivity.class, next).setup();
		return mainScreen.get();
	}

	/** The text a screen's TextView shows. */
	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Goes on as a guest from the guide screen. */
	protected static MainActivity signInAsGuest() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		guide.findViewById(R.id.showtitle_guest).performClick();
		return Robolectric.buildActivity(MainActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
	}

	/**
	 * Runs the main thread's messages, 50 ms of its clock at a time, until the condition holds,
	 * for ten seconds at most; worker threads get real time meanwhile.
	 */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 200 rounds: 200 × 50 ms is ten seconds of looper clock, while the real sleeps
		// add up to four seconds for worker threads.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
		// A last idle runs whatever the final round posted, and the assert fails the test if the
		// condition never came true.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(condition.getAsBoolean());
	}
}
