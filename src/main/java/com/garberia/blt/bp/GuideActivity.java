/*
 * Decides at start whether an account is already stored. If a client key is saved, it copies the
 * account into Config and goes straight to MainActivity; otherwise it shows the sign-in and guest
 * buttons. Signing in saves the account to UserPrefs before opening the tabs, while the guest path
 * sets both guest flags instead. Every path finishes this screen, so Back does not return to it.
 */
package com.garberia.blt.bp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garberia.util.AppState;
import com.garberia.util.common.UserPrefs;
import com.garberia.util.config.Config;

import standin.SignIn;

/**
 * The first screen: sign in, or go on as a guest. A signed-in account goes straight on to the
 * tabs.
 */
public class GuideActivity extends Activity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The client key alone decides whether someone is signed in. The member id and user name
		// are read unchecked, so their defaults (-1 and null) pass into Config when only they are
		// missing.
		if (UserPrefs.getClientKey(this) != null) {
			openMain(UserPrefs.getMemberId(this), UserPrefs.getClientKey(this), UserPrefs.getUserName(this));
			// Returning here skips setContentView, so the guide layout is never inflated for a
			// stored account.
			return;
		}
		setContentView(R.layout.activity_guide);
		findViewById(R.id.guide_login).setOnClickListener(this);
		findViewById(R.id.showtitle_guest).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.guide_login) {
			SignIn.Account account = SignIn.signIn();
			UserPrefs.saveMemberId(this, account.memberId);
			UserPrefs.saveClientKey(this, account.clientKey);
			UserPrefs.saveUserName(this, account.userName);
			openMain(account.memberId, account.clientKey, account.userName);
		} else {
			// Both flags are set because BluetoothLeService treats either one as guest mode.
			MainActivity.isGuestMode = true;
			AppState.isGuestMode = true;
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}

	private void openMain(int memberId, String clientKey, String userName) {
		Config config = (Config) getApplicationContext();
		config.setMemberId(memberId);
		config.setClientKey(clientKey);
		config.setUserName(userName);
		// Both are cleared so that a guest who came back here to sign in has readings saved to the
		// database again.
		MainActivity.isGuestMode = false;
		AppState.isGuestMode = false;
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
