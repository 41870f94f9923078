/*
 * Walks the settings screens that open from the main screen's settings tab, as a user would.
 * openSettings signs in and runs the tab's transaction. follow takes the intent an activity
 * started last, checks its target class and builds that activity from it. tapRow and scrollAndTap
 * click list rows by label or by position. The tests check the BreatheSettings values that were
 * stored and what reopened screens show: breathing parameters, a single checked row, the TSRM
 * interval, a FAQ entry and the full reset.
 */
package com.garberia.blt.bp.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.blt.bp.AppTestSupport;
import com.garberia.blt.bp.GuideActivity;
import com.garberia.blt.bp.MainActivity;
import com.garberia.blt.bp.R;
import com.garberia.util.dao.FamilyDao;
import com.garberia.util.dao.RecordBPDao;
import com.garberia.util.entity.Family;
import com.garberia.util.entity.RecordBP;
import com.garberia.util.prefs.BreatheSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestSupport {
	private MainActivity main;

	private void openSettings() {
		main = signIn();
		main.findViewById(R.id.lin_setting).performClick();
		main.getFragmentManager().executePendingTransactions();
	}

	/** Opens the screen the activity started last, as Android would. */
	@SuppressWarnings("unchecked")
	private static <T extends Activity> T follow(Activity from, Class<T> type) {
		// The shadow removes the intent it returns, so each started screen can be followed once;
		// if nothing was started, next is null and the next line throws.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** Taps the row whose text (value_title or title_time) is the label. */
	private static void tapRow(ListView list, String label) {
		// populateItems lays the rows out, so only rows that got child views are searched, and a
		// label beyond them ends in the AssertionError.
		shadowOf(list).populateItems();
		for (int i = 0; i < list.getChildCount(); i++)
			if (label.equals(((TextView) list.getChildAt(i).findViewById(list.getId() == R.id.lv_faq ? R.id.title_time
					: R.id.value_title)).getText().toString())) {
				list.performItemClick(list.getChildAt(i), i, i);
				return;
			}
		throw new AssertionError("no row " + label);
	}

	@Test
	public void aPickedBreathingParameterIsStoredAndShownOnReturn() {
		openSettings();
		main.findViewById(R.id.set_ll_breathing_training).performClick();
		SetBreathingActivity breathing = follow(main, SetBreathingActivity.class);
		breathing.findViewById(R.id.ll_breathing_trim).performClick();
		SetBreatheParameterActivity picker = follow(breathing, SetBreatheParameterActivity.class);
		// The row labelled 25 mn stores trim time 25, which a rebuilt breathing screen shows as
		// 25.
		tapRow((ListView) picker.findViewById(R.id.lv_choose), "25 mn");
		picker.finish();
		assertEquals(25, BreatheSettings.getTrimTime(main));
		breathing = Robolectric.buildActivity(SetBreathingActivity.class).setup().get();
		assertEquals("25", text(breathing, R.id.tv_breathing_trim_time));
	}

	/** Scrolls the row into view and taps it. */
	private static void scrollAndTap(ListView list, int position) {
		// setSelection scrolls, and idling lays the list out; the child index is the position
		// minus the first visible position, so with rows 5 to 12 on screen, position 9 is child 4.
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
	}

	@Test
	public void aRowTappedAfterTheListWasScrolledIsTheOnlyOneChecked() {
		SetBreathingActivity breathing = Robolectric.buildActivity(SetBreathingActivity.class).setup().get();
		breathing.findViewById(R.id.ll_breathing_time).performClick();
		ListView list = (ListView) follow(breathing, SetBreatheParameterActivity.class).findViewById(R.id.lv_choose);
		// Tapping the last row and then row 1 checks that recycled row views drop the old mark:
		// only the child at position 1 may show value_checked.
		scrollAndTap(list, list.getCount() - 1);
		scrollAndTap(list, 1);
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < list.getChildCount(); i++)
			assertEquals(list.getFirstVisiblePosition() + i == 1,
					list.getChildAt(i).findViewById(R.id.value_checked).getVisibility() == android.view.View.VISIBLE);
	}

	@Test
	public void theTsrmIntervalStoresTheNumberItsLabelShows() {
		openSettings();
		main.findViewById(R.id.set_ll_abpm).performClick();
		SetDMActivity dm = follow(main, SetDMActivity.class);
		dm.findViewById(R.id.ll_dm_tsrm).performClick();
		SetTSRMActivity tsrm = follow(dm, SetTSRMActivity.class);
		tapRow((ListView) tsrm.findViewById(R.id.set_tsrm_lv), main.getString(R.string.set_tsrm_default_mode_tv30));
		// Leaving with back stores 30, which the rebuilt DM screen shows as 30mn.
		tsrm.onBackPressed();
		assertEquals(30, BreatheSettings.getTsrm(main));
		dm = Robolectric.buildActivity(SetDMActivity.class).setup().get();
		assertEquals("30mn", text(dm, R.id.tv_dm_time_interval));

		// opened again, the list checks the stored interval's row
		ListView list = (ListView) Robolectric.buildActivity(SetTSRMActivity.class).setup().get().findViewById(R.id.set_tsrm_lv);
		shadowOf(list).populateItems();
		for (int i = 0; i < list.getChildCount(); i++)
			assertEquals(main.getString(R.string.set_tsrm_default_mode_tv30).equals(
					((TextView) list.getChildAt(i).findViewById(R.id.value_title)).getText().toString()),
					list.getChildAt(i).findViewById(R.id.value_checked).getVisibility() == android.view.View.VISIBLE);
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void theFaqOpensATitlesWholeContent() throws Exception {
		openSettings();
		main.findViewById(R.id.set_ll_knowledge_base).performClick();
		FAQandEvidenceActivity faq = follow(main, FAQandEvidenceActivity.class);
		String[] entry;
		try (BufferedReader in = new BufferedReader(new InputStreamReader(main.getAssets().open("faq.txt"), "UTF-8"))) {
			entry = in.readLine().split("\t");
		}
		tapRow((ListView) faq.findViewById(R.id.lv_faq), entry[0]);
		FAQandEdvContentActivity content = follow(faq, FAQandEdvContentActivity.class);
		assertEquals(entry[0], text(content, R.id.tv_faq_and_edv_content));
		assertEquals(entry[1], text(content, R.id.tv_faq_and_edv_detail));
	}

	@Test
	public void resetEmptiesTheTablesAndSettingsAndOpensTheGuide() {
		openSettings();
		new FamilyDao(main);
		Family family = new Family();
		family.setName("Anna");
		FamilyDao.save(family);
		new RecordBPDao(main);
		RecordBP record = new RecordBP();
		// Only the date is set, so the reset must empty the table whatever the row holds.
		record.setRecordDate("2026-01-02 03:04:05");
		RecordBPDao.save(record);
		// Values other than the defaults, so the reset must bring back mmHg and family id -1.
		BreatheSettings.setBpUnit(main, "kPa");
		BreatheSettings.setFamilyId(main, 3);

		main.findViewById(R.id.set_ll_exit).performClick();
		// btn_bg confirms the dialog, and idling runs the reset work it posted before the checks.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_bg).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(FamilyDao.findAll().isEmpty());
		assertTrue(RecordBPDao.findAll().isEmpty());
		assertEquals("mmHg", BreatheSettings.getBpUnit(main));
		assertEquals(-1, BreatheSettings.getFamilyId(main));
		assertTrue(main.isFinishing());
		assertEquals(GuideActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
