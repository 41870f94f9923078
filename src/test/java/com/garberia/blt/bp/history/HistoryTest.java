/*
 * Checks the history tab against 25 readings that are stored for one member before each test, one
 * a day up to yesterday. storeReadings saves two members, selects index 0, writes the readings and
 * opens the tab. listed and row then read the fragment's list. share drives the share dialog that
 * leads either to a spreadsheet export mailed through a chooser or to a chart screen counting
 * readings per level.
 */
package com.garberia.blt.bp.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.garberia.blt.bp.AppTestSupport;
import com.garberia.blt.bp.MainActivity;
import com.garberia.blt.bp.R;
import com.garberia.blt.bp.history.view.MyBcChatView;
import com.garberia.util.dao.FamilyDao;
import com.garberia.util.dao.RecordBPDao;
import com.garberia.util.date.DateUtils;
import com.garberia.util.entity.Family;
import com.garberia.util.entity.RecordBP;
import com.garberia.util.prefs.BreatheSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.format.Colour;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends AppTestSupport {
	/** Systolic, diastolic, pulse of the readings, oldest first, one a day up to yesterday. */
	private static final int[][] READINGS = new int[25][];
	private MainActivity main;
	private HistoricalRecordsFragment history;

	@Before
	public void storeReadings() {
		new FamilyDao(RuntimeEnvironment.getApplication());
		for (String name : new String[] { "Anna", "Ben" }) {
			Family family = new Family();
			family.setName(name);
			// Ids are three times the name length, Anna 12 and Ben 9, so readings saved with id 12
			// are Anna's, whom the export below must name.
			family.setFamilyId(name.length() * 3);
			FamilyDao.save(family);
		}
		BreatheSettings.setCurrentFamilyIndex(RuntimeEnvironment.getApplication(), 0);
		new RecordBPDao(RuntimeEnvironment.getApplication());
		for (int i = 0; i < READINGS.length; i++) {
			// Values rise with i: reading 0 is 100/60 with pulse 60, and reading 24 is 196/108
			// with pulse 84.
			READINGS[i] = new int[] { 100 + 4 * i, 60 + 2 * i, 60 + i };
			Calendar day = Calendar.getInstance();
			// The offset is i - 25 days, so i = 0 is 25 days ago and i = 24 is yesterday.
			day.add(Calendar.DATE, i - READINGS.length);
			RecordBP record = new RecordBP();
			record.setFamilyId(12);
			record.setSbp(READINGS[i][0]);
			record.setDbp(READINGS[i][1]);
			record.setHr(READINGS[i][2]);
			record.setRecordDate(DateUtils.formatDateTime(day.getTime()));
			RecordBPDao.save(record);
		}
		main = signIn();
		main.findViewById(R.id.lin_history).performClick();
		main.getFragmentManager().executePendingTransactions();
		for (Fragment tab : main.getFragmentManager().getFragments())
			if (tab instanceof HistoricalRecordsFragment)
				history = (HistoricalRecordsFragment) tab;
	}

	private int listed() {
		// The adapter counts the list's header views too, so they are subtracted to leave only
		// readings.
		return history.recordListView.getAdapter().getCount() - history.recordListView.getHeaderViewsCount();
	}

	private String[] row(int position) {
		return (String[]) history.recordListView.getRecordAt(position);
	}

	@Test
	public void theListShowsTheNewestFirstAndLoadsTheNextPageOnPull() throws Exception {
		// The first page holds 20 of the 25 readings, newest first; the refresh loads the other 5,
		// and the oldest ends up at position 24.
		assertEquals(20, listed());
		assertEquals(String.valueOf(READINGS[24][0]), row(0)[0]);
		new RefreshCallback(history).onRefresh();
		waitFor(() -> listed() == 25);
		assertEquals(String.valueOf(READINGS[0][0]), row(24)[0]);
	}

	@Test
	public void aLongPressDeleteHidesTheReadingFromTheListAndTheChart() throws Exception {
		MyBcChatView chart = (MyBcChatView) main.findViewById(R.id.history_curve_view2);
		assertEquals(25, chart.getValues()[0].length);
		// Position 1 is the newest reading, since once the deletion is confirmed row(0) shows
		// reading 23.
		history.recordListView.getOnItemLongClickListener().onItemLongClick(history.recordListView, null, 1, 1);
		Dialog confirm = ShadowDialog.getLatestDialog();
		// Deletion completes asynchronously, so the test waits for the chart's first series to
		// drop from 25 to 24 values.
		confirm.findViewById(R.id.btn_bg).performClick();
		waitFor(() -> chart.getValues()[0].length == 24);
		assertEquals(24, RecordBPDao.findAllForFamily(main).size());
		assertEquals(String.valueOf(READINGS[23][0]), row(0)[0]);
	}

	@Test
	public void theDetailPopupShowsTheReadingsLevel() {
		history.recordListView.performItemClick(null, 1, 1);
		TextView level = (TextView) history.popupWindow.getContentView().findViewById(R.id.tv_result_tips);
		// The popup for the newest reading, 196/108, labels it Grade 3.
		assertEquals("Grade 3", level.getText().toString());
		assertEquals(String.valueOf(READINGS[24][0]),
				((TextView) history.popupWindow.getContentView().findViewById(R.id.tv_result_h)).getText().toString());
	}

	/** Opens the share dialog for the last week, picks the output and confirms. */
	private void share(int output) {
		main.findViewById(R.id.title_ib_right).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Idling lets the dialog's posted work fill the start date before the output is picked.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		assertTrue(history.startDateText.getText().length() > 0);
		dialog.findViewById(output).performClick();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs what confirming posted: writing the file, or starting the next screen.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void theExportWritesTheRangesReadingsWithHighAndLowCellsMarkedAndMailsTheFile() throws Exception {
		share(R.id.excell_share);
		// Row 0 holds the headers, column 1 the member's name and column 2 the systolic value.
		Workbook book = Workbook.getWorkbook(new File(main.getFilesDir(), "Family/DataRecord.xls"));
		Sheet sheet = book.getSheet(0);
		assertEquals("SYS(mmHg)", sheet.getCell(2, 0).getContents());
		int rows = 0;
		// Rows are counted up to the first empty name cell, so blank rows after the data are not
		// counted.
		for (int r = 1; r < sheet.getRows() && !sheet.getCell(0, r).getContents().isEmpty(); r++) {
			rows++;
			Cell sys = sheet.getCell(2, r);
			float value = Float.parseFloat(sys.getContents());
			// At 140 or above the font is red, below 90 it is light blue, and otherwise black; the
			// week's readings (172 to 196) are all red.
			Colour expected = value >= 140 ? Colour.RED : value < 90 ? Colour.LIGHT_BLUE : Colour.BLACK;
			assertEquals(expected, sys.getCellFormat().getFont().getColour());
			assertEquals("Anna", sheet.getCell(1, r).getContents());
		}
		// Seven rows: the last week covers readings 18 to 24.
		assertEquals(7, rows);
		Intent[] started = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so the first non-null result is
		// kept while waitFor polls for the chooser.
		waitFor(() -> (started[0] = started[0] != null ? started[0] : shadowOf(main).getNextStartedActivity()) != null);
		Intent chooser = started[0];
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		Uri attachment = mail.getParcelableExtra(Intent.EXTRA_STREAM);
		// The attachment goes through the app's FileProvider authority, and a byte read from it
		// shows the file exists and is not empty.
		assertEquals("com.garberia.blt.bp.fileprovider", attachment.getAuthority());
		assertTrue(main.getContentResolver().openInputStream(attachment).read() >= 0);
	}

	@Test
	public void theChartScreenCountsTheRangesReadingsPerLevel() {
		share(R.id.picture_share);
		Intent open = shadowOf(main).getNextStartedActivity();
		// Starting the chart screen with the intent that the picture choice sent makes it count
		// the same range.
		TestActivity chart = Robolectric.buildActivity(TestActivity.class, open).setup().get();
		int[] expected = new int[7];
		for (int i = READINGS.length - 7; i < READINGS.length; i++)
			expected[com.garberia.util.AppState.getLevel(READINGS[i][0], READINGS[i][1])]++;
		assertEquals(java.util.Arrays.toString(expected), java.util.Arrays.toString(chart.levelCounts));

		// saving the chart where its folder is missing writes nothing and tells of no success
		chart.findViewById(R.id.imageButton_share).performClick();
		assertEquals(null, ShadowToast.getTextOfLatestToast());
	}
}
