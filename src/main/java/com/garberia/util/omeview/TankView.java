/*
 * Draws a breathing tank and times its phases. start reads the stored rate and ratio, splits each
 * breath into inhale and exhale milliseconds, and picks a per-tick step at 50 ms per tick. It then
 * runs a TankCountDownTimer sized to the level still left in the current phase. pause keeps mode
 * and level so the next start goes on from there, while stop resets both.
 */
package com.garberia.util.omeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garberia.util.config.Config;
import com.garberia.util.message.MessageSender;
import com.garberia.util.prefs.BreatheSettings;

import java.util.Arrays;

/**
 * The breathing guide: a tank whose level falls while breathing in (mode 1) and rises while
 * breathing out (mode 2), one phase after the other, timed from the stored rate and ratio.
 * TankCountDownTimer moves the level and tells the breathing tab at each change of phase.
 */
public class TankView extends View {
	boolean running;
	/** 1 breathing in, 2 breathing out. */
	public int mode = 1;
	/**
	 * The tank starts full, ready for breathing in.
	 */
	int maxLevel = 100;
	int level = maxLevel;
	/**
	 * Level units moved on each 50 ms tick.
	 */
	int step;
	/** Milliseconds of breathing out and breathing in. */
	float fillDuration;
	float drainDuration;
	int delayTicks;
	/**
	 * The application cast to Config, which supplies the breathing tab's Handler.
	 */
	Config host;
	TankCountDownTimer timer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public TankView(Context context, AttributeSet attrs) {
		super(context, attrs);
		host = (Config) context.getApplicationContext();
	}

	/**
	 * Reads the phase lengths from the settings and sends the rate with the inhale and exhale
	 * seconds to the breathing tab (message 3).
	 */
	void loadTimes() {
		float rate = BreatheSettings.getBreathsPerMinute(getContext());
		float ratio = BreatheSettings.getBreatheRatio(getContext());
		// At 13 breaths per minute with ratio 2, a breath lasts 4615.4 ms. Draining takes a third
		// of it, 1538.5 ms, and filling takes the remaining 3076.9 ms.
		drainDuration = 60000f / rate / (1 + ratio);
		fillDuration = 60000f / rate - drainDuration;
		// The seconds are rounded to tenths: 1538.5 ms gives 1.5 and 3076.9 ms gives 3.1.
		MessageSender.send(3, host.getHomeFragmentHandler(),
				Arrays.asList(rate, Math.round(drainDuration / 100) / 10f, Math.round(fillDuration / 100) / 10f));
	}

	/** Starts, or goes on from where pause left the level. */
	public void start() {
		// This guard keeps a second timer from starting while one runs.
		if (running)
			return;
		running = true;
		loadTimes();
		float duration = mode == 1 ? drainDuration : fillDuration;
		// With 1538.5 ms there are 30.77 ticks, and 100 / 30.77 rounds up to a step of 4.
		step = (int) Math.ceil(maxLevel / (duration / 50F));
		// Breathing in counts the level down to 0 and breathing out counts up to maxLevel. A full
		// tank at step 4 needs 25 ticks, which is 1250 ms.
		int ticks = (int) Math.ceil((mode == 1 ? level : maxLevel - level) / (float) step);
		// At least one tick, so a phase that is already complete still runs its timer once.
		timer = new TankCountDownTimer(this, Math.max(ticks, 1) * 50L);
		timer.start();
	}

	public void pause() {
		running = false;
		if (timer != null)
			timer.cancel();
	}

	/** Back to a full tank, ready to breathe in. */
	public void stop() {
		// Pausing first stops the timer before the reset, so it cannot move the level afterwards.
		pause();
		mode = 1;
		level = maxLevel;
		invalidate();
	}

	public void refresh() {
		// Re-reads the timing and re-sends message 3 without touching the timer.
		loadTimes();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(6);
		paint.setColor(0xFF1E88E5);
		// The 3 px inset is half the stroke width, which keeps the border inside the view.
		canvas.drawRect(3, 3, getWidth() - 3, getHeight() - 3, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(mode == 1 ? 0xFF64B5F6 : 0xFF81C784);
		// The fill's top is height times the empty share: level 50 in a 400 px view starts the
		// fill at 200.
		canvas.drawRect(6, getHeight() * (1 - level / (float) maxLevel), getWidth() - 6, getHeight() - 6, paint);
	}
}
