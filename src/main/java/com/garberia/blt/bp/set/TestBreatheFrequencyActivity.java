/*
 * Runs the breathing frequency test screen. A BreatheController drives the texts, images, progress
 * bar and button during a measurement. BreatheToggleListener starts it, then saves or resets it.
 * TestBreatheHandler plays the inhale and exhale sounds when it receives messages. The
 * package-private fields are shared with those helper classes and the sound runnables.
 */
package com.garberia.blt.bp.set;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garberia.blt.bp.set.recording.BreatheController;
import com.garberia.util.ActivityTitleBar;
import com.garberia.util.myactivity.MyActivity;
import com.garberia.util.state.BreatheState;

public class TestBreatheFrequencyActivity extends MyActivity {
	BreatheController breatheController;
	Button actionButton;
	Context context;
	ProgressBar progressBar;
	private Handler handler;
	/**
	 * Replaced and released by TestBreatheHandler for each message, then started on the thread
	 * pool.
	 */
	MediaPlayer inhaleSound;
	MediaPlayer exhaleSound;
	TextView topText;
	TextView bottomText;
	ImageView topImage;
	ImageView bottomImage;
	/**
	 * Set by BreatheToggleListener; finish reads it to decide whether the controller needs
	 * stopping.
	 */
	boolean running = false;

	@Override
	protected final void readIntent() {
		super.readIntent();
		// Must be set before any message arrives, because TestBreatheHandler creates its players
		// with this context.
		this.context = this;
	}

	@Override
	protected final void bindViews() {
		super.bindViews();
		this.topText = ((TextView) this.findViewById(2131165282));
		this.bottomText = ((TextView) this.findViewById(2131165281));
		this.topImage = ((ImageView) this.findViewById(2131165367));
		this.bottomImage = ((ImageView) this.findViewById(2131165415));
		this.progressBar = ((ProgressBar) this.findViewById(2131165522));
		this.actionButton = ((Button) this.findViewById(2131165608));
		// The controller keeps the handler it receives here, so this.handler must already exist
		// when bindViews runs.
		this.breatheController = new BreatheController(BreatheState.current, this, this.topText, this.bottomText, this.topImage, this.bottomImage, this.progressBar, this.actionButton, this.handler);
	}

	@Override
	protected final void setListeners() {
		super.setListeners();
		this.actionButton.setOnClickListener(new BreatheToggleListener(this));
	}

	@Override
	protected final void setupTitleBar() {
		super.setupTitleBar();
		ActivityTitleBar.setTitle(this, 2131427760);
	}

	@Override
	public void finish() {
		super.finish();
		// Stops the controller only while a measurement is running; the save path calls finish
		// while running is still true.
		if (this.running) {
			this.breatheController.stop();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(2131296366);
		this.setupTitleBar();
		this.readIntent();
		// The handler is created before bindViews so that BreatheController gets a non-null
		// handler. It is also registered with appConfig as the home page handler.
		this.handler = new TestBreatheHandler(this);
		appConfig.setHomePageHandler(this.handler);
		this.bindViews();
		this.setListeners();
	}
}
