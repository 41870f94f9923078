/*
 * Runs a timed breathing-exercise screen: the start, toggle and reset buttons drive a TankView
 * animation, a countdown and optional voice prompts for each breathing phase. onCreateView reads
 * the settings and registers a BreathingHandler with the application Config, and onActivityCreated
 * binds the views and shows inhale and exhale seconds derived from breaths per minute and the
 * exhale ratio. Messages to the handler switch the prompts between phases, stamp the start time,
 * and on message 101 reset the screen and save a record. Remaining time is stored through
 * BreatheSettings under sessionKey, so a paused countdown resumes where it stopped; a stored 0
 * means no paused session.
 */
package com.garberia.blt.bp.breathingtraining;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.blt.bp.R;
import com.garberia.blt.bp.set.SetBreathingActivity;
import com.garberia.util.thread.ThreadPoolManager;
import com.garberia.util.config.Config;
import com.garberia.util.dao.BreatheDao;
import com.garberia.util.prefs.BreatheSettings;
import com.garberia.util.user.SessionUtil;
import com.garberia.util.date.DateUtils;
import com.garberia.util.entity.Breathe;
import com.garberia.util.myfragment.BaseFragment;
import com.garberia.util.omeview.TankView;

import java.util.Calendar;

public class BiofeedbackFragment extends BaseFragment implements View.OnClickListener {
	Activity activity;
	/**
	 * Prompt tables indexed by soundIndex. The CN tables have four entries and the others three,
	 * so index 3 is valid only for the CN tables.
	 */
	private static int[] cnInhaleSoundIds = { R.raw.inhale, R.raw.breathe_in, R.raw.deep,
			R.raw.complete };
	private static int[] cnExhaleSoundIds = { R.raw.exhale, R.raw.out, R.raw.prolong,
			R.raw.done };
	private static int[] inhaleSoundIds = { R.raw.inhale, R.raw.deep,
			R.raw.complete };
	private static int[] exhaleSoundIds = { R.raw.exhale, R.raw.prolong,
			R.raw.done };
	float breathsPerMinute;
	/**
	 * Static, so BreathingHandler and every instance share it; message 401 and startCountDown
	 * reload it from settings.
	 */
	static int durationMinutes;
	/** The context the paused session's remaining time is stored through. */
	static Context sessionKey;
	/**
	 * Set in onCreateView as stored setting × 0.5 + 1; for example, a setting of 2 gives 2.0, an
	 * exhale twice as long as the inhale.
	 */
	private float exhaleRatio;
	private View rootView;
	TankView tankView;
	TextView inhaleRateText;
	TextView exhaleRateText;
	TextView breathRateText;
	TextView timerText;
	private Button settingsButton;

	private Button startButton;
	private Button toggleButton;
	private Button resetButton;

	private LinearLayout runningPanel;
	private LinearLayout setupPanel;

	private LinearLayout inhaleLayerOne;
	private LinearLayout exhaleLayerOne;
	private LinearLayout inhaleLayerTwo;
	private LinearLayout exhaleLayerTwo;
	/**
	 * True while the countdown is counting. Pausing clears it, and so does the timer's onFinish.
	 */
	boolean isRunning = false;
	/**
	 * True until the first countdown starts; resetBreathing sets it back, and onResume refreshes
	 * the screen only in this state.
	 */
	private boolean idle = true;
	/**
	 * Set by DelayedStartRunnable after a rate update and cleared when a first countdown starts;
	 * while it is set, start or resume begins a new countdown from the stored remaining time.
	 */
	boolean countdownReady = false;
	private Config appConfig;
	Handler uiHandler;
	MediaPlayer inhalePlayer;
	MediaPlayer exhalePlayer;
	boolean inhalePlaying = false;
	boolean exhalePlaying = false;
	/**
	 * Which phase is current. Start and resume play the matching prompt, and messages 307 and 308
	 * flip it.
	 */
	boolean exhaling = false;
	/**
	 * When false, phase messages update exhaling but play no prompt.
	 */
	boolean breathingActive = true;
	int soundIndex;
	/**
	 * Last tick's value, written to settings when the user pauses so the next countdown resumes
	 * from it.
	 */
	long remainingMillis;
	private BreathingCountDownTimer countDownTimer;
	/**
	 * Set by the handler on message 104 and used for every date field of the saved record.
	 */
	String recordStartTime;

	private static float roundToOneDecimal(float number) {
		// Rounds half up to one decimal through tenths; for example, 2.857 becomes 28.57, rounds
		// to 29 and gives 2.9.
		return Math.round(number * 10) / 10.0f;
	}

	/**
	 * Picks the prompt table by locale country, releases and replaces inhalePlayer and queues
	 * playback on AsyncHelper; callers still call start() on the new player.
	 */
	final synchronized void playInhaleSound(int soundIndex) {
		boolean isChineseSystem = getResources().getConfiguration().locale
				.getCountry().equals("CN");
		if (this.inhalePlayer != null) {
			this.inhalePlayer.release();
		}
		if (isChineseSystem) {
			this.inhalePlayer = MediaPlayer.create(this.activity,
					cnInhaleSoundIds[soundIndex]);
		} else {
			this.inhalePlayer = MediaPlayer.create(this.activity,
					inhaleSoundIds[soundIndex]);
		}

		ThreadPoolManager.execute(new InhalePlaybackRunnable(this));
	}

	/**
	 * Mirrors playInhaleSound for the exhale tables; the old player is released before a new one
	 * is created, and callers call start() afterwards.
	 */
	final synchronized void playExhaleSound(int soundIndex) {
		boolean isChineseSystem = getResources().getConfiguration().locale
				.getCountry().equals("CN");
		if (this.exhalePlayer != null) {
			this.exhalePlayer.release();
		}
		if (isChineseSystem) {
			this.exhalePlayer = MediaPlayer.create(this.activity,
					cnExhaleSoundIds[soundIndex]);
		} else {
			this.exhalePlayer = MediaPlayer.create(this.activity,
					exhaleSoundIds[soundIndex]);
		}

		ThreadPoolManager.execute(new ExhalePlaybackRunnable(this));
	}

	/**
	 * Returns to the setup panel and ends the session; called by the reset button and by message
	 * 101 when the timer finishes.
	 */
	final void resetBreathing() {
		this.setupPanel.setVisibility(View.VISIBLE);
		this.runningPanel.setVisibility(View.GONE);
		// Clearing the stored time makes the next startCountDown begin from the full duration
		// instead of resuming.
		BreatheSettings.setRemainingMillis(sessionKey, 0L);
		if (this.countDownTimer != null) {
			this.countDownTimer.cancel();
		}
		this.startButton.setText(R.string.start);
		this.idle = true;
		// A record is written on every reset, using recordStartTime from message 104.
		saveBreathingRecord();
		this.timerText.setText("0:00");
		// Reloads the rate so a changed setting applies to the next session.
		this.breathsPerMinute = BreatheSettings
				.getBreathsPerMinute(this.activity);
		// Only mode 2 is moved back to 1; other modes stay as they are.
		if (this.tankView.mode == 2) {
			this.tankView.mode = 1;
		}
		this.exhaling = false;
		this.tankView.stop();
		this.tankView.refresh();
		hideGuideLayers();

		if (this.inhalePlayer != null) {
			this.inhalePlayer.stop();
		}

		if (this.exhalePlayer != null) {
			this.exhalePlayer.stop();
		}

		this.inhalePlaying = false;
		this.exhalePlaying = false;
		// Stops later 307 and 308 messages from starting prompts while stopped.
		this.breathingActive = false;
	}

	/**
	 * Binds the views and fills the rate texts from the values read in onCreateView, so it must
	 * run after onCreateView.
	 */
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Button settingsButton = (Button) this.rootView
				.findViewById(R.id.settingsBtn);
		settingsButton.setText(R.string.breath_set);
		settingsButton.setVisibility(View.VISIBLE);
		this.settingsButton = settingsButton;
		this.settingsButton.setOnClickListener(this);
		TextView titleText = (TextView) this.rootView.findViewById(R.id.title);
		titleText.setText(R.string.breathing_title);
		titleText.setVisibility(View.VISIBLE);
		this.inhaleRateText = (TextView) this.rootView
				.findViewById(R.id.inhale_rate);
		this.exhaleRateText = (TextView) this.rootView
				.findViewById(R.id.exhale_rate);
		this.breathRateText = (TextView) this.rootView
				.findViewById(R.id.breath_rate);

		this.timerText = (TextView) this.rootView
				.findViewById(R.id.timer_count_down);
		this.startButton = (Button) this.rootView.findViewById(R.id.start_btn);
		// Cycle length is 60 / breaths per minute, split in the ratio 1 : exhaleRatio; with 6
		// breaths and ratio 2.0 the cycle is 10 s, so inhale 3.333 shows as 3.3 and exhale 6.667
		// as 6.7.
		this.inhaleRateText.setText(Float
				.toString(roundToOneDecimal((60.0f / this.breathsPerMinute)
						* (1.0f / (this.exhaleRatio + 1.0f)))));
		this.exhaleRateText.setText(Float
				.toString(roundToOneDecimal((60.0f / this.breathsPerMinute)
						* (this.exhaleRatio / (this.exhaleRatio + 1.0f)))));
		this.breathRateText.setText(Float.toString(this.breathsPerMinute));
		this.tankView = (TankView) this.rootView.findViewById(R.id.tank_view);
		durationMinutes = BreatheSettings.getDurationMinutes(this
				.getActivity());
		// Shows the full duration as whole minutes until the first tick.
		this.timerText.setText(durationMinutes + ":00");

		this.inhaleLayerOne = (LinearLayout) this.rootView
				.findViewById(R.id.linearlayout_inhale_one);
		this.exhaleLayerOne = (LinearLayout) this.rootView
				.findViewById(R.id.linearlayout_exhale_one);
		this.inhaleLayerTwo = (LinearLayout) this.rootView
				.findViewById(R.id.linearlayout_inhale_two);
		this.exhaleLayerTwo = (LinearLayout) this.rootView
				.findViewById(R.id.linearlayout_exhale_two);
		this.runningPanel = (LinearLayout) this.rootView
				.findViewById(R.id.running_panel);
		this.setupPanel = (LinearLayout) this.rootView
				.findViewById(R.id.setup_panel);
		this.toggleButton = (Button) this.rootView
				.findViewById(R.id.toggle_btn);
		this.resetButton = (Button) this.rootView.findViewById(R.id.reset_btn);
		this.startButton.setOnClickListener(this);
		this.toggleButton.setOnClickListener(this);
		this.resetButton.setOnClickListener(this);
	}

	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		// Stored statically, so every instance reads and writes the same paused time.
		sessionKey = activity.getApplicationContext();
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.settingsBtn:
			Intent intentBrealThingSet = new Intent(getActivity(),
					SetBreathingActivity.class);
			startActivity(intentBrealThingSet);
			break;
		case R.id.toggle_btn:
			// Pause branch: stores the last tick's remaining time, then cancels the timer and
			// stops both prompts.
			if (this.isRunning) {
				this.toggleButton.setText(getResources().getString(
						R.string.running));
				this.tankView.pause();
				this.startButton.setText(R.string.start);
				if (this.countDownTimer != null) {
					BreatheSettings
							.setRemainingMillis(sessionKey, remainingMillis);
					this.countDownTimer.cancel();
				}

				this.inhalePlaying = false;
				this.exhalePlaying = false;
				this.breathingActive = false;
				if (this.inhalePlayer != null) {
					this.inhalePlayer.stop();
				}

				if (this.exhalePlayer != null) {
					this.exhalePlayer.stop();
				}

				this.isRunning = false;

			} else {
				this.toggleButton.setText(getResources().getString(
						R.string.stop));
				this.breathingActive = true;
				this.tankView.start();
				this.startButton.setText(R.string.stop);
				boolean isChineseSystem = this.getResources().getConfiguration().locale.getCountry()
						.equals("CN");
				if (isChineseSystem) {
					soundIndex = BreatheSettings
							.getCnSoundIndex(this.activity);
				} else {
					soundIndex = BreatheSettings
							.getSoundIndex(this.activity);
				}
				if (BreatheSettings.isSoundEnabled(this.activity)) {
					if (!this.exhaling) {
						this.inhalePlaying = true;
						playInhaleSound(soundIndex);
						this.inhalePlayer.start();
					} else if (this.exhaling) {
						this.exhalePlaying = true;
						playExhaleSound(soundIndex);
						this.exhalePlayer.start();
					}

				}

				this.isRunning = true;
				// On the first run a countdown starts from the full or stored time; with neither
				// idle nor countdownReady set, no countdown is started here.
				if (this.idle) {
					startCountDown();
					this.idle = false;
					this.countdownReady = false;
					break;
				}

				if (this.countdownReady) {
					startCountDown();
					return;
				}

			}
			break;
		// Like resume, but also swaps in the running panel and slides the four guide layers into
		// view.
		case R.id.start_btn:
			setupPanel.setVisibility(View.GONE);
			runningPanel.setVisibility(View.VISIBLE);
			breathingActive = true;
			tankView.start();
			startButton.setText(R.string.stop);
			inhaleLayerOne.startAnimation(AnimationUtils.loadAnimation(
					getActivity(), R.anim.slide_left_in));
			inhaleLayerOne.setVisibility(View.VISIBLE);
			exhaleLayerOne.startAnimation(AnimationUtils.loadAnimation(
					getActivity(), R.anim.slide_right_out));
			exhaleLayerOne.setVisibility(View.VISIBLE);
			inhaleLayerTwo.startAnimation(AnimationUtils.loadAnimation(
					getActivity(), R.anim.slide_left_in));
			inhaleLayerTwo.setVisibility(View.VISIBLE);
			exhaleLayerTwo.startAnimation(AnimationUtils.loadAnimation(
					getActivity(), R.anim.slide_right_out));
			exhaleLayerTwo.setVisibility(View.VISIBLE);
			boolean isChinese = getResources().getConfiguration().locale.getCountry().equals("CN");
			if (isChinese) {
				soundIndex = BreatheSettings
						.getCnSoundIndex(this.activity);
			} else {
				soundIndex = BreatheSettings
						.getSoundIndex(this.activity);
			}
			if (BreatheSettings.isSoundEnabled(this.activity)) {
			if (!this.exhaling) {
				this.inhalePlaying = true;
				playInhaleSound(soundIndex);
				this.inhalePlayer.start();
			} else if (this.exhaling) {
				this.exhalePlaying = true;
				playExhaleSound(soundIndex);
				this.exhalePlayer.start();
			}
			}
			this.isRunning = true;
			// Same countdown rules as the toggle: the first run, or a run after a rate update,
			// starts a new countdown.
			if (this.idle) {
				startCountDown();
				this.idle = false;
				this.countdownReady = false;
			} else if (this.countdownReady) {
				startCountDown();
			}
			break;
		case R.id.reset_btn:
			resetBreathing();
			break;
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.rootView = inflater.inflate(R.layout.breating_main, container,
				false);
		// Assumes the application object is a Config; the cast fails otherwise.
		this.appConfig = (Config) this.activity.getApplicationContext();
		this.breathsPerMinute = BreatheSettings
				.getBreathsPerMinute(this.activity);
		this.exhaleRatio = (float) ((((double) BreatheSettings
				.getExhaleRatio(this.activity)) * 0.5d) + 1.0d);
		this.uiHandler = new BreathingHandler(this);
		// Publishes this fragment's handler through the application so other code can post
		// messages to it.
		this.appConfig.setHomeFragmentHandler(this.uiHandler);
		return this.rootView;
	}

	/**
	 * Leaving the screen stops its timers and prompts, and the app no longer posts to its handler.
	 */
	public void onDestroyView() {
		super.onDestroyView();
		if (this.countDownTimer != null) {
			this.countDownTimer.cancel();
		}
		this.tankView.pause();
		if (this.inhalePlayer != null) {
			this.inhalePlayer.release();
			this.inhalePlayer = null;
		}
		if (this.exhalePlayer != null) {
			this.exhalePlayer.release();
			this.exhalePlayer = null;
		}
		// Drops pending messages so none reach this fragment after its views are gone.
		this.uiHandler.removeCallbacksAndMessages(null);
		// Cleared only if still ours, so a handler registered by a newer fragment is kept.
		if (this.appConfig.getHomeFragmentHandler() == this.uiHandler) {
			this.appConfig.setHomeFragmentHandler(null);
		}
	}

	/**
	 * Starts a countdown from the stored remaining time, and first stores the full duration when
	 * that time is 0.
	 */
	private void startCountDown() {
		this.isRunning = true;
		durationMinutes = BreatheSettings.getDurationMinutes(getActivity());
		// a stored value of 0 means no paused session, so start from the full duration
		if (BreatheSettings.getRemainingMillis(sessionKey) == 0L) {
			// Minutes to milliseconds; for example, 10 minutes gives 600000.
			long newRemainingTime = durationMinutes * 60 * 1000;
			BreatheSettings.setRemainingMillis(sessionKey, newRemainingTime);
		}
		long currentRemainingTime = BreatheSettings
				.getRemainingMillis(sessionKey);
		if (this.countDownTimer != null) {
			this.countDownTimer = null;
		}

		this.countDownTimer = new BreathingCountDownTimer(this,
				currentRemainingTime);
		this.countDownTimer.start();
	}

	/**
	 * Builds a Breathe record that uses recordStartTime for its start and date fields and the
	 * current time as its end; the duration is the configured minutes, not the time elapsed.
	 */
	private void saveBreathingRecord() {
		String endTimeString = DateUtils.formatDateTime(Calendar.getInstance()
				.getTime());
		new BreatheDao(this.activity);
		Breathe breatheRecord = new Breathe();
		breatheRecord.setBTID(SessionUtil.generateId());
		breatheRecord.setUpdatedDate(this.recordStartTime);
		breatheRecord.setCreatedDate(this.recordStartTime);
		breatheRecord.setEndTime(endTimeString);
		breatheRecord.setStartTime(this.recordStartTime);
		breatheRecord.setRecordDate(this.recordStartTime);
		breatheRecord.setFamilyId(BreatheSettings.getFamilyId(this.activity));
		breatheRecord.setDuration(durationMinutes);
		BreatheDao.save(breatheRecord);
	}

	public void onResume() {
		super.onResume();
		// Refreshes only when nothing runs and no session has begun, which picks up a rate that
		// message 401 may have reloaded.
		boolean timerStopped = !this.isRunning;
		boolean isIdle = this.idle;
		if (timerStopped && isIdle) {
			this.tankView.refresh();
			this.breathRateText.setText(Float.toString(this.breathsPerMinute));
		}
	}

	/**
	 * Reverses the start button's slide-in; called from resetBreathing.
	 */
	private void hideGuideLayers() {
		this.inhaleLayerOne.startAnimation(AnimationUtils.loadAnimation(
				getActivity(), R.anim.slide_left_out));
		// Hidden but still taking its layout space, unlike GONE.
		this.inhaleLayerOne.setVisibility(View.INVISIBLE);
		this.exhaleLayerOne.startAnimation(AnimationUtils.loadAnimation(
				getActivity(), R.anim.slide_right_in));
		this.exhaleLayerOne.setVisibility(View.INVISIBLE);
		this.inhaleLayerTwo.startAnimation(AnimationUtils.loadAnimation(
				getActivity(), R.anim.slide_left_out));
		this.inhaleLayerTwo.setVisibility(View.INVISIBLE);
		this.exhaleLayerTwo.startAnimation(AnimationUtils.loadAnimation(
				getActivity(), R.anim.slide_right_in));
		this.exhaleLayerTwo.setVisibility(View.INVISIBLE);
	}
}
