/*
 * Runs the app end to end in one Robolectric test. The launcher intent opens the guide screen, and
 * its sign-in button leads to the tab screen. The Bluetooth service then links to the in-range
 * monitor and takes one reading, and each other tab is opened in turn. After every stage, show
 * advances the main looper, prints the text of every shown view and draws the window into a PNG.
 */
package com.garberia.blt.bp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberia.util.AppState;
import com.garberia.util.ble.BluetoothLeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.BpMonitor;

/**
 * The start command (see README): runs the app under Robolectric as Android would, from the
 * launcher intent through the guide screen to the tab screen, with the stand-ins of stubs/, and
 * prints what each screen shows and saves it as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart extends AppTestSupport {
	private static void show(String name, Activity screen) throws Exception {
		// A second of looper time lets posted layout and UI updates finish before the screen is
		// read and drawn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View root = screen.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		collect(root, texts);
		System.out.println("== " + name + ":" + texts);
		// The bitmap takes the decor view's laid-out size, and createBitmap throws if either side
		// is zero; the class's NATIVE graphics mode is what makes draw paint real pixels.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		File folder = new File("target/screens");
		folder.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Walks depth-first in child order; a hidden view ends its whole branch, and buttons count
	 * because they are TextViews.
	 */
	private static void collect(View view, StringBuilder texts) {
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.append(" [").append(((TextView) view).getText()).append(']');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), texts);
	}

	@Test
	public void start() throws Exception {
		BpMonitor monitor = monitorInRange();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// setup takes the guide screen through create, start and resume with the launcher intent.
		Activity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
		show("guide", guide);
		guide.findViewById(R.id.guide_login).performClick();
		// Robolectric records the started intent but does not open it, so the tab screen is built
		// from it by hand.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
		ServiceController<BluetoothLeService> service = runService(null);
		monitor.giveReading(128, 83, 70);
		waitFor(() -> text(main, R.id.loading_text1).equals("Connected"));
		main.findViewById(R.id.start_test_button).performClick();
		// The start button queues another service request, so the same service is fed again rather
		// than a new one built.
		runService(service);
		waitFor(() -> !AppState.isMeasuring);
		show("measurement", main);
		String[] tabs = { "history", "breathing", "settings" };
		int[] ids = { R.id.lin_history, R.id.lin_biofeedback, R.id.lin_setting };
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(ids[i]).performClick();
			show(tabs[i], main);
		}
	}
}
