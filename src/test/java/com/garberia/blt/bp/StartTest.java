/*
 * Checks the start-up paths. A guest reaches the tab screen, and each tab button shows its own
 * fragment. After a sign-in, the stored client key makes the next guide screen forward straight to
 * the tab screen and finish.
 */
package com.garberia.blt.bp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;

import com.garberia.blt.bp.bloodpressure.BPMeasurementFragment;
import com.garberia.blt.bp.breathingtraining.BiofeedbackFragment;
import com.garberia.blt.bp.history.HistoricalRecordsFragment;
import com.garberia.blt.bp.set.SetMainFragment;
import com.garberia.util.common.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private MainActivity openMain(int button) {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		guide.findViewById(button).performClick();
		Intent next = shadowOf(guide).getNextStartedActivity();
		// Fails early if the button started anything other than the tab screen.
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	@Test
	public void guestEndsOnTheMeasurementTabAndEachTabShowsItsFragment() {
		MainActivity main = openMain(R.id.showtitle_guest);
		assertTrue(MainActivity.isGuestMode);
		assertTrue(main.getFragmentManager().findFragmentById(R.id.home_fragment_main) instanceof BPMeasurementFragment);
		Class<?>[] expected = { HistoricalRecordsFragment.class, BiofeedbackFragment.class, SetMainFragment.class,
				BPMeasurementFragment.class };
		// Aligned with expected by index; the last click returns to the measurement tab the screen
		// began on.
		int[] tabs = { R.id.lin_history, R.id.lin_biofeedback, R.id.lin_setting, R.id.lin_monitor };
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			// Tab clicks commit fragment changes that run later; this applies them before
			// visibility is checked.
			main.getFragmentManager().executePendingTransactions();
			Fragment visible = null;
			// Keeps the last visible fragment; if none is visible, null is left, which fails
			// isInstance.
			for (Fragment tab : main.getFragmentManager().getFragments())
				if (tab.isVisible())
					visible = tab;
			assertTrue(expected[i].isInstance(visible));
		}
	}

	@Test
	public void signedInAccountSkipsTheGuideOnTheNextStart() {
		openMain(R.id.guide_login);
		assertTrue(UserPrefs.getClientKey(RuntimeEnvironment.getApplication()) != null);
		// A fresh guide screen with a client key already stored starts the tab screen and finishes
		// itself during setup.
		ActivityController<GuideActivity> again = Robolectric.buildActivity(GuideActivity.class).setup();
		assertEquals(MainActivity.class.getName(),
				shadowOf(again.get()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(again.get().isFinishing());
	}
}
