/*
 * Checks the family sync. The server is seeded with one member and an uploaded photo.
 * FamilySyncTask then runs on its own thread, and the test checks that the local family table is
 * replaced and the photo fetched. A second test breaks the client key and checks that the error
 * appears as a toast and the table is kept.
 */
package com.garberia.blt.bp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garberia.util.common.UserPrefs;
import com.garberia.util.dao.FamilyDao;
import com.garberia.util.entity.Family;
import com.garberia.util.image.BreatheSettings;
import com.garberia.util.network.SoapClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

/** The family sync over the SOAP client and the web-service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest extends AppTestSupport {
	/**
	 * Holds the what of every message the sync posts to the tab screen's handler, in arrival
	 * order.
	 */
	private final List<Integer> answers = new ArrayList<>();

	private HashMap<String, Object> account(MainActivity main) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("memberId", UserPrefs.getMemberId(main));
		params.put("clientKey", UserPrefs.getClientKey(main));
		return params;
	}

	private void sync(MainActivity main) throws InterruptedException {
		// The tab screen's handler is replaced, so the sync's replies are recorded instead of
		// acted on.
		main.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				answers.add(msg.what);
			}
		};
		// A plain thread, not the app's pool; waitFor pumps the main looper until the first reply
		// arrives.
		new Thread(new FamilySyncTask(main)).start();
		waitFor(() -> !answers.isEmpty());
	}

	private static Family localFamily(String name) {
		Family family = new Family();
		family.setName(name);
		// Id 99 is set by hand and is not on the server, so the sync must drop this row.
		family.setFamilyId(99);
		FamilyDao.save(family);
		return family;
	}

	@Test
	public void syncReplacesTheLocalTableWithTheServersFamiliesAndFetchesTheirPhotos() throws Exception {
		MainActivity main = signIn();
		HashMap<String, Object> upload = account(main);
		// The photo is three bytes in MIME Base64; the server's reply gives the name of the stored
		// file.
		upload.put("photoStream", Base64.getMimeEncoder().encodeToString(new byte[] { 1, 2, 3 }));
		String photo = new org.json.JSONObject(SoapClient.callWebService("UploadPhoto", upload)).getJSONObject("data")
				.getString("name");
		HashMap<String, Object> add = account(main);
		// Family id 0 goes to AddFamily, and the reply carries the new member's family_id.
		add.put("familyId", 0);
		add.put("infoJson", "{\"name\":\"Eve\",\"avatar\":\"" + photo + "\",\"gender\":0,\"birthday\":\"1990-1-1\",\"weight\":55.5,\"height\":160}");
		int familyId = new org.json.JSONObject(SoapClient.callWebService("AddFamily", add)).getJSONObject("data").getInt("family_id");
		new FamilyDao(main);
		localFamily("Stale");

		sync(main);
		assertEquals(List.of(20), answers);
		List<Family> stored = FamilyDao.findAll();
		assertEquals(1, stored.size());
		assertEquals("Eve", stored.get(0).getName());
		assertEquals(familyId, stored.get(0).getFamilyId());
		assertEquals(55.5f, stored.get(0).getWeight(), 0.01f);
		assertTrue(new File(BreatheSettings.imageDir, photo).exists());
	}

	@Test
	public void anErrorReplyIsToldAndLeavesTheTableAlone() throws Exception {
		MainActivity main = signIn();
		// A wrong client key makes the server refuse the account.
		main.config.setClientKey("not-the-key");
		new FamilyDao(main);
		localFamily("Kept");
		// This time the sync is started through the tab screen's own handler with message 12, not
		// from a thread of the test's.
		main.config.getMainHandler().sendEmptyMessage(12);
		waitFor(() -> main.getString(R.string.json_server_error).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Kept", ((Family) FamilyDao.findAll().get(0)).getName());
	}
}
