/*
 * Tests app-wide rules one at a time: AppState's pressure level, kPa conversion and name check,
 * the Config application's member names, RecordBPDao's date-range query, and the timing of
 * LoadingHelper, WindowToast and the e-mail field. Database cases build a DAO with the application
 * context before calling its static methods. Timed cases advance the main looper's clock with run
 * instead of waiting.
 */
package com.garberia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garberia.blt.bp.R;
import com.garberia.util.config.Config;
import com.garberia.util.dao.FamilyDao;
import com.garberia.util.dao.RecordBPDao;
import com.garberia.util.entity.Family;
import com.garberia.util.entity.RecordBP;
import com.garberia.util.omeview.EmailAutoCompleteTextView;
import com.garberia.util.omeview.LoadingHelper;
import com.garberia.util.omeview.WindowToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

/** The rules the screens share, through the real classes and database. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void theLevelIsTheHigherClassOfTheTwoPressures() {
		// Each case is systolic, diastolic and the expected level; the higher class wins, so
		// 130/70 and 110/85 both give 3, and 95/115 gives 6 from the diastolic alone.
		int[][] cases = { { 89, 70, 0 }, { 110, 59, 0 }, { 119, 79, 1 }, { 120, 70, 2 }, { 110, 84, 2 }, { 130, 70, 3 },
				{ 110, 85, 3 }, { 140, 70, 4 }, { 159, 99, 4 }, { 160, 70, 5 }, { 110, 100, 5 }, { 180, 70, 6 },
				{ 110, 110, 6 }, { 95, 115, 6 } };
		for (int[] c : cases)
			assertEquals(c[0] + "/" + c[1], c[2], AppState.getLevel(c[0], c[1]));
	}

	@Test
	public void pressuresConvertToKpaToOneDecimal() {
		// 80 mmHg is about 10.67 kPa and is kept as 10.7.
		assertEquals(16.0f, AppState.mmHgToKpa(120), 0.001f);
		assertEquals(10.7f, AppState.mmHgToKpa(80), 0.001f);
		assertEquals(0f, AppState.mmHgToKpa(0), 0.001f);
	}

	@Test
	public void namesKeepLettersDigitsAndSpacesOnly() {
		// Letters of any script, digits and spaces pass, while markup or quote characters fail.
		assertTrue(AppState.isValid("Anna Maria 2"));
		assertTrue(AppState.isValid("张三"));
		assertFalse(AppState.isValid("Bob<b>"));
		assertFalse(AppState.isValid("a'b"));
	}

	@Test
	public void theApplicationIsConfigAndShowsDefaultNamesInTheirLocalForm() {
		assertTrue(app instanceof Config);
		assertEquals("Member 1", app.getString(2131427589));
		new FamilyDao(app);
		Family family = new Family();
		family.setName(app.getString(R.string.bp_userA));
		FamilyDao.save(family);
		// getFamilys gives the shown form, Member 1, while the table keeps the resource string
		// that was saved.
		List families = ((Config) app).getFamilys();
		assertEquals("Member 1", ((Family) families.get(0)).getName());
		assertEquals(app.getString(R.string.bp_userA), ((Family) FamilyDao.findAll().get(0)).getName());
	}

	private static void store(int familyId, int sbp, String date) {
		RecordBP record = new RecordBP();
		record.setFamilyId(familyId);
		record.setSbp(sbp);
		record.setDbp(80);
		record.setHr(70);
		record.setRecordDate(date);
		RecordBPDao.save(record);
	}

	@Test
	public void aDateRangeHoldsBothEndDaysOfOneMemberAndNoDeletedReading() {
		new RecordBPDao(app);
		// The boundary rows (23:59:59 the day before, 00:00:00 the day after), another member's
		// row and a deleted row test each limit, so only 102 and 103 remain.
		store(1, 101, "2026-03-01 23:59:59");
		store(1, 102, "2026-03-02 00:00:00");
		store(1, 103, "2026-03-05 23:59:59");
		store(1, 104, "2026-03-06 00:00:00");
		store(2, 105, "2026-03-03 12:00:00");
		store(1, 106, "2026-03-04 12:00:00");
		for (Object row : RecordBPDao.findByFamilyId(1))
			if (((String[]) row)[0].equals("106"))
				RecordBPDao.markDeleted(Integer.parseInt(((String[]) row)[4]));
		// The range bounds have no leading zeros, while the stored dates do; in these rows element
		// 1 is the systolic value.
		List rows = RecordBPDao.findInDateRange("2026-3-2 00:00:00", "2026-3-5 23:59:59", 1);
		assertEquals(2, rows.size());
		assertEquals("102", ((String[]) rows.get(0))[1]);
		assertEquals("103", ((String[]) rows.get(1))[1]);
	}

	private static void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void aLoadingDialogShownAfterAnEarlierOneFinishedOutlastsTheEarliersTimeout() {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		LoadingHelper.show(screen);
		// Timeline: the first dialog and timed message at 0 s, a new show at 30 s; at 61 s it is
		// still up, and by 91 s it has timed out and closed.
		LoadingHelper.showMessageTimed(R.string.msg_data_loading);
		run(30000);
		LoadingHelper.show(screen);
		run(31000);
		assertTrue(LoadingHelper.loadingDialog.isShowing());
		assertFalse(AppState.loadingTimedOut);
		run(30000);
		assertFalse(LoadingHelper.loadingDialog.isShowing());
		assertTrue(AppState.loadingTimedOut);
	}

	@Test
	public void aNewerToastStaysItsWholeTimePastTheEarliersHide() {
		// The first toast at 0 s and the second at 1.5 s each last 2 s; at 2.5 s only the second
		// is still in the window manager.
		WindowToast.makeText(app, "first", 2000).show();
		run(1500);
		WindowToast.makeText(app, "second", 2000).show();
		run(1000);
		List<View> shown = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
		assertEquals(1, shown.size());
		assertEquals("second", ((TextView) shown.get(0).findViewById(R.id.text)).getText().toString());
	}

	@Test
	public void anEmailWithDotsHyphensAndSubdomainsIsTakenAndOneWithoutADomainIsNot() {
		EmailAutoCompleteTextView email = new EmailAutoCompleteTextView(app, null);
		email.setText("jan.de-vries@mail.example.co.uk");
		// Losing focus runs the check: a valid address raises no toast, and one whose domain lacks
		// a dot shows msg_email_error.
		email.getOnFocusChangeListener().onFocusChange(email, false);
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		email.setText("jan@example");
		email.getOnFocusChangeListener().onFocusChange(email, false);
		assertEquals(app.getString(R.string.msg_email_error), ShadowToast.getTextOfLatestToast());
	}
}
