/*
 * Stand-in for the maker's feedback service SDK, which is not rebuilt: the feedback goes out
 * through the system's own send screen.
 */
package com.umeng.fb;

import android.app.Activity;
import android.content.Intent;

public class FeedbackAgent {
	private final Activity activity;

	public FeedbackAgent(Activity activity) {
		this.activity = activity;
	}

	public void startFeedbackActivity() {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
		activity.startActivity(Intent.createChooser(send, "Feedback"));
	}
}
