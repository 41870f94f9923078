/*
 * Tests the family screens against the local server. One test adds a member with wheel-picked
 * fields and a camera photo that is then cropped. Another refuses a bad name. A third syncs the
 * list by pull-to-refresh, then chooses, edits and deletes members. The helpers pick from a row's
 * wheel dialog, call the server with the signed-in account, and send a downward drag to the list.
 */
package com.garberia.blt.bp.bloodpressure.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garberia.blt.bp.AppTestSupport;
import com.garberia.blt.bp.R;
import com.garberia.util.dao.FamilyDao;
import com.garberia.util.entity.Family;
import com.garberia.util.image.BreatheSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FamilyTest extends AppTestSupport {
	/** Picks an option on the wheel that the row opened. */
	private static void pickOnWheel(int index) {
		Dialog wheel = ShadowDialog.getLatestDialog();
		// The wheel dialog's content holds one LinearLayout, with the NumberPicker first and then
		// the confirm view.
		LinearLayout layout = (LinearLayout) ((ViewGroup) wheel.findViewById(android.R.id.content)).getChildAt(0);
		((NumberPicker) layout.getChildAt(0)).setValue(index);
		layout.getChildAt(1).performClick();
	}

	private static List<Family> stored() {
		return FamilyDao.findAll();
	}

	@Test
	public void addingAMemberWithACameraPhotoStoresItLocallyAndOnTheServer() throws Exception {
		signIn();
		AddUserActivity add = Robolectric.buildActivity(AddUserActivity.class).setup().get();
		add.nameEdit.setText("Anna");
		add.findViewById(R.id.gender_row).performClick();
		// Gender wheel index 1 shows Female and is saved as gender 0.
		pickOnWheel(1);
		// The birthday field is set directly, not through a picker.
		add.fieldViews[2].setText("1980-5-17");
		add.findViewById(R.id.height_row).performClick();
		pickOnWheel(170);
		add.findViewById(R.id.weight_row).performClick();
		// Weight wheel index 655 becomes 65.5 kg, a tenth per step, while height index 170 is
		// saved as 170.
		pickOnWheel(655);
		assertEquals("Female", add.fieldViews[1].getText().toString());

		add.findViewById(R.id.avatar_layout).performClick();
		add.avatarDialog.findViewById(R.id.dialog_picker_button2).performClick();
		ShadowActivity shadow = shadowOf(add);
		ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The app names the photo file in EXTRA_OUTPUT, and a 64 × 64 JPEG is written there as the
		// camera would.
		File photo = new File(camera.intent.<android.net.Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Returning the camera result makes the app start a crop, which must use request code 2.
		shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
		ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
		assertEquals(2, crop.requestCode);
		// The crop hands back its 32 × 32 bitmap in the data extra, which becomes the avatar.
		shadow.receiveResult(crop.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)));
		assertNotNull(add.avatarBitmap);

		add.findViewById(R.id.title_btn_right).performClick();
		// The save finishes later, so the test waits for both the row and the screen closing.
		waitFor(() -> stored().size() == 1 && add.isFinishing());
		Family anna = stored().get(0);
		assertEquals("Anna", anna.getName());
		assertEquals(0, anna.getGender());
		assertEquals(170, anna.getHeight());
		assertEquals(65.5f, anna.getWeight(), 0.01f);
		assertTrue(anna.getFamilyId() > 0);
		assertTrue(new File(BreatheSettings.imageDir, anna.getAvatar()).exists());

		FamilyMainActivity list = Robolectric.buildActivity(FamilyMainActivity.class).setup().get();
		assertEquals(1, list.familyAdapter.getCount());
		assertEquals("Anna", ((TextView) list.familyAdapter.getView(0, null, list.familyList)
				.findViewById(R.id.activity_family_member_text)).getText().toString());
	}

	@Test
	public void aNameWithForbiddenCharactersIsClearedAndAnEmptyNameIsNotSaved() throws Exception {
		signIn();
		AddUserActivity add = Robolectric.buildActivity(AddUserActivity.class).setup().get();
		add.nameEdit.setText("Bob<script>");
		// The whole name is cleared, not just the forbidden characters.
		assertEquals("", add.nameEdit.getText().toString());
		// Every other field is valid, so only the empty name can block the save.
		add.fieldViews[1].setText("Male");
		add.fieldViews[2].setText("1970-1-1");
		add.fieldViews[3].setText("180");
		add.fieldViews[4].setText("80.0");
		add.findViewById(R.id.title_btn_right).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(add.isFinishing());
		assertTrue(stored().isEmpty());
	}

	/** A call to the server stand-in for the signed-in member, through the app's own SOAP client. */
	private static String callServer(String method, String infoJson) {
		android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
		java.util.HashMap<String, Object> params = new java.util.HashMap<>();
		params.put("memberId", com.garberia.util.common.UserPrefs.getMemberId(app));
		params.put("clientKey", com.garberia.util.common.UserPrefs.getClientKey(app));
		params.put("familyId", 0);
		params.put("infoJson", infoJson);
		return com.garberia.util.network.SoapClient.callWebService(method, params);
	}

	private static void addOnServer(String name) {
		// The reply must contain family_id for the add to count; the avatar is null.
		assertTrue(callServer("AddFamily", "{\"name\":\"" + name
				+ "\",\"avatar\":null,\"gender\":1,\"birthday\":\"1975-3-2\",\"weight\":70,\"height\":175}").contains("family_id"));
	}

	/**
	 * A straight drag down at x 50: press at y 10, move to 200, lift at 400, each 100 ms apart;
	 * the test expects this to start a refresh.
	 */
	private static void pull(android.view.View list) {
		long now = android.os.SystemClock.uptimeMillis();
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 50, 10, 0));
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_MOVE, 50, 200, 0));
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 200, android.view.MotionEvent.ACTION_UP, 50, 400, 0));
	}

	@Test
	public void pullToRefreshSyncsTheListAndEditDeleteAndChoosingWork() throws Exception {
		com.garberia.blt.bp.MainActivity main = signIn();
		addOnServer("Carl");
		addOnServer("Dora");
		FamilyMainActivity list = Robolectric.buildActivity(FamilyMainActivity.class).setup().get();
		// Members added only on the server are not listed until a refresh.
		assertEquals(0, list.familyAdapter.getCount());
		pull(list.familyList);
		waitFor(() -> stored().size() == 2);
		// Three seconds of looper time let the list's delayed work after the refresh run before
		// the list is counted.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
		assertEquals(2, list.familyAdapter.getCount());

		// choosing Dora makes the measurement tab and the history read her
		list.familyList.performItemClick(null, 2, 2);
		// Choosing closes the list; position 2 picked Dora, stored second, because the list's
		// positions include its header row.
		assertTrue(list.isFinishing());
		// Robolectric does not resume the tab screen again here, so onResume is called by hand to
		// make the tab re-read the chosen member.
		main.getFragmentManager().findFragmentById(R.id.home_fragment_main).onResume();
		int doraId = stored().get(1).getFamilyId();
		assertEquals(doraId, com.garberia.util.prefs.BreatheSettings.getFamilyId(main));
		assertEquals("Dora", text(main, R.id.family_name_text));

		// editing Carl's height saves it locally and on the server
		UpdateUserActivity edit = Robolectric.buildActivity(UpdateUserActivity.class,
				new Intent().putExtra("position", 0)).setup().get();
		edit.fieldViews[3].setText("181");
		edit.findViewById(R.id.title_btn_right).performClick();
		waitFor(() -> stored().get(0).getHeight() == 181);
		// The server's listing must carry the new height too.
		assertTrue(callServer("GetFamiliesByMemberId", null).contains("\"height\":181"));

		// deleting Dora in edit mode removes her row
		list = Robolectric.buildActivity(FamilyMainActivity.class).setup().get();
		// Edit mode makes each row's delete icon act; adapter row 1, which has no header offset,
		// is Dora.
		list.editButton.performClick();
		list.familyAdapter.getView(1, null, list.familyList).findViewById(R.id.activity_family_member_icon2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, stored().size());
		assertEquals("Carl", stored().get(0).getName());
		assertEquals(1, list.familyAdapter.getCount());

		// with the chosen member gone the measurement tab falls back to the first, in its units
		main.getFragmentManager().findFragmentById(R.id.home_fragment_main).onResume();
		// With Dora gone, the tab falls back to the first member, shows height in whole cm and
		// weight with one decimal, and marks that member as the main one.
		assertEquals("Carl", text(main, R.id.family_name_text));
		assertEquals("181cm", text(main, R.id.height_text));
		assertEquals("70.0kg", text(main, R.id.weight_text));
		assertTrue(text(main, R.id.age_text).matches("\\d+ years"));
		assertEquals("(main)", text(main, R.id.family_status_text));
	}
}
