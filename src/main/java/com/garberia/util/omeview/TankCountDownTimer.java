/*
 * Animates TankView's level in 50 ms ticks: mode 1 lowers the level by step and mode 2 raises it.
 * When a period ends, the level snaps to its end value, the mode flips, message 307 or 308 goes to
 * the host's home fragment handler, and a new timer for the next mode replaces this one. The
 * running flag gates the level changes and the restart.
 */
package com.garberia.util.omeview;

import android.os.CountDownTimer;

final class TankCountDownTimer extends CountDownTimer
{
	final TankView tankView;

    public TankCountDownTimer(TankView tankview, long l)
    {
        // l is the period in milliseconds; the step sizes below assume this 50 ms tick.
        super(l, 50L);
        tankView = tankview;
    }

    // At the end of a cycle the direction flips and a new timer is set up for it
    @Override
    public final void onFinish()
    {
        if(tankView.running)
        {
            TankView tankview;
            int i;
            if(tankView.mode == 1)
            {
                tankview = tankView;
                i = 0;
            } else
            {
                tankview = tankView;
                i = tankView.maxLevel;
            }
            tankview.level = i;
            if(tankView.mode == 1) {
				tankView.mode = 2;
				com.garberia.util.message.MessageSender.send(307,
						tankView.host.getHomeFragmentHandler(), null);
			} else {
				tankView.mode = 1;
				com.garberia.util.message.MessageSender.send(308,
						tankView.host.getHomeFragmentHandler(), null);
			}
            tankView.loadTimes();
            tankView.invalidate();
        }
        // The old timer is replaced even when the view is not running, but the new one is started
        // only while it runs.
        tankView.timer.cancel();
        if(tankView.mode == 2)
        {
            // Step is sized to cover the range in one duration: maxLevel 100 and fillDuration 2000
            // give 40 ticks, and ceil(2.5) = 3 per tick.
            tankView.step = (int)Math.ceil(tankView.maxLevel / (tankView.fillDuration / 50F));
            // Each delay tick adds 50 ms to the period beyond the fill or drain duration.
            tankView.timer = new TankCountDownTimer(tankView, (int)tankView.fillDuration + tankView.delayTicks * 50);
        } else
        {
            tankView.step = (int)Math.ceil(tankView.maxLevel / (tankView.drainDuration / 50F));
            tankView.timer = new TankCountDownTimer(tankView, (int)tankView.drainDuration + tankView.delayTicks * 50);
        }
        if(tankView.running)
            tankView.timer.start();
    }

    @Override
    public final void onTick(long l)
    {
        if(tankView.running)
        {
            if(tankView.mode == 1)
            {
                // Going below zero jumps back to maxLevel instead of stopping; filling past
                // maxLevel likewise wraps to zero.
                tankView.level = tankView.level - tankView.step;
                if(tankView.level < 0)
                    tankView.level = tankView.maxLevel;
            } else
            {
                tankView.level = tankView.level + tankView.step;
                if(tankView.level > tankView.maxLevel)
                    tankView.level = 0;
            }
        }
        tankView.invalidate();
    }
}
