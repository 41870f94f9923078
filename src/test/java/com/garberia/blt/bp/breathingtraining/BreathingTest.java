/*
 * Drives the breathing tab of the signed-in main screen under Robolectric, where every media file
 * reports one minute and the session length is set to one minute. Each test opens the tab through
 * its menu row and then advances the main looper's clock with run, so the countdown and phase
 * timers fire without real waiting. The tests then check the timer text, the fragment's exhaling
 * and inhalePlayer fields, and the Breathe rows that BreatheDao holds.
 */
package com.garberia.blt.bp.breathingtraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;

import com.garberia.blt.bp.AppTestSupport;
import com.garberia.blt.bp.MainActivity;
import com.garberia.blt.bp.R;
import com.garberia.util.dao.BreatheDao;
import com.garberia.util.entity.Breathe;
import com.garberia.util.prefs.BreatheSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BreathingTest extends AppTestSupport {
	private MainActivity main;
	private BiofeedbackFragment tab;

	@Before
	public void oneMinuteSessions() {
		// Every MediaPlayer source reports 60000 ms and no preparation delay, so the prompts and
		// the session follow fixed times.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		BreatheSettings.setBreathingEnabled(RuntimeEnvironment.getApplication(), true);
		// commit writes synchronously, so the value is in place before the screen reads it;
		// trim_time 1 is the session the idle timer shows as 1:00.
		RuntimeEnvironment.getApplication().getSharedPreferences(BreatheSettings.FILE, 0).edit().putInt("trim_time", 1).commit();
	}

	private void openTheBreathingTab(MainActivity opened) {
		main = opened;
		main.findViewById(R.id.lin_biofeedback).performClick();
		// Runs the transaction the click queued, so getFragments already holds the tab; if none
		// matches, tab stays null.
		main.getFragmentManager().executePendingTransactions();
		for (Fragment fragment : main.getFragmentManager().getFragments())
			if (fragment instanceof BiofeedbackFragment)
				tab = (BiofeedbackFragment) fragment;
	}

	private void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private String timer() {
		return text(main, R.id.timer_count_down);
	}

	@Test
	public void aSessionCountsDownSwapsPhasesKeepsItsTimeOnPauseAndIsSavedOnReset() {
		chooseMember("Anna", 4);
		openTheBreathingTab(signIn());
		assertEquals("1:00", timer());
		main.findViewById(R.id.start_btn).performClick();
		run(1700);
		assertEquals("00:58", timer());
		// After 1.7 s the display reads 00:58 and the exhale phase is on; by 4.8 s the inhale
		// prompt is playing.
		assertTrue(tab.exhaling);
		run(3100);
		assertFalse(tab.exhaling);
		assertTrue(tab.inhalePlayer.isPlaying());

		main.findViewById(R.id.toggle_btn).performClick();
		// Pausing stores the time left: about 60 - 4.8 = 55.2 s, hence the window from 54000 to
		// 56000 ms, which ten paused seconds must not change.
		long kept = BreatheSettings.getRemainingMillis(main);
		assertTrue(kept > 54000 && kept < 56000);
		run(10000);
		assertEquals(kept, BreatheSettings.getRemainingMillis(main));
		String paused = timer();
		main.findViewById(R.id.toggle_btn).performClick();
		run(100);
		assertEquals(paused, timer());
		run(2000);
		// Both strings share the mm:ss form, so after two running seconds a lower string means the
		// countdown resumed.
		assertTrue(timer().compareTo(paused) < 0);

		main.findViewById(R.id.reset_btn).performClick();
		List<Breathe> saved = BreatheDao.findAll();
		assertEquals(1, saved.size());
		assertEquals(4, saved.get(0).getFamilyId());
		// The duration equals the trim_time of 1 even though reset came before the minute ran out.
		assertEquals(1, saved.get(0).getDuration());
		assertEquals(0, BreatheSettings.getRemainingMillis(main));
	}

	@Test
	public void aGuestsSessionIsSavedWithNoMemberWhenItsTimeRunsOut() {
		openTheBreathingTab(signInAsGuest());
		main.findViewById(R.id.start_btn).performClick();
		// 62 s covers the one-minute session plus a margin, and a guest's row carries family id
		// -1.
		run(62000);
		List<Breathe> saved = BreatheDao.findAll();
		assertEquals(1, saved.size());
		assertEquals(-1, saved.get(0).getFamilyId());
	}

	@Test
	public void closingTheAppDuringASessionStopsItsTimersAndPrompts() {
		chooseMember("Anna", 4);
		openTheBreathingTab(signIn());
		main.findViewById(R.id.start_btn).performClick();
		run(1700);
		// The activity is taken through pause, stop and destroy; 62 s later no row exists and the
		// home fragment handler is null.
		mainScreen.pause().stop().destroy();
		run(62000);
		new BreatheDao(main);
		assertTrue(BreatheDao.findAll().isEmpty());
		assertEquals(null, ((com.garberia.util.config.Config) main.getApplication()).getHomeFragmentHandler());
	}
}
