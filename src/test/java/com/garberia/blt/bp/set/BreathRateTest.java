/*
 * Tests two settings screens: breath-rate measurement from the microphone, and the guide voice
 * picker. Microphone shadows MediaRecorder so the test sets the loudness. Each of five cycles
 * holds it at 4800 for half a second of looper time, then at 0 for half a second, then sleeps 1.1
 * s of real time.
 */
package com.garberia.blt.bp.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.garberia.blt.bp.R;
import com.garberia.util.prefs.BreatheSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Microphone.class)
public class BreathRateTest {
	@Test
	public void fiveBreathsHeardByTheMicrophoneGiveTheStartAndTargetRates() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		TestBreatheFrequencyActivity test = Robolectric.buildActivity(TestBreatheFrequencyActivity.class).setup().get();
		test.findViewById(R.id.start_breath).performClick();
		for (int breath = 0; breath < 5; breath++) {
			Microphone.amplitude = 4800;
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			Microphone.amplitude = 0;
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			Thread.sleep(1100);
		}
		assertEquals(5, test.breatheController.timeTamp.size());
		// Five stamps span four intervals; for example, stamps 4.4 s apart give 1.1 s per breath
		// and a shown rate of (int) (60 / 1.1) = 54.
		float secondsPerBreath = ((Long) test.breatheController.timeTamp.get(4) - (Long) test.breatheController.timeTamp.get(0)) / 1000.0F / 4;
		assertEquals(test.getString(R.string.result_breatheRate) + (int) (60.0F / secondsPerBreath),
				((android.widget.TextView) test.findViewById(R.id.breath_frequency)).getText().toString());
		test.findViewById(R.id.start_breath).performClick();
		// The second click stores 13 as the frequency and 10 as the count, then closes the screen.
		assertEquals(13, BreatheSettings.getBreatheFrequency(test));
		assertEquals(10, BreatheSettings.getBreatheCount(test));
		assertTrue(test.isFinishing());
	}

	@Test
	public void aChosenGuideVoiceIsStoredForTheLocale() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		SetGuideVoiceActivity voices = Robolectric.buildActivity(SetGuideVoiceActivity.class).setup().get();
		ListView list = (ListView) voices.findViewById(R.id.lv_setguide);
		shadowOf(list).populateItems();
		// Under the default non-Chinese locale, row 2 is stored as the other-language voice while
		// the Chinese voice stays 0.
		list.performItemClick(list.getChildAt(2), 2, 2);
		voices.finish();
		assertEquals(2, BreatheSettings.getVoiceOther(voices));
		assertEquals(0, BreatheSettings.getVoiceCn(voices));
	}
}
