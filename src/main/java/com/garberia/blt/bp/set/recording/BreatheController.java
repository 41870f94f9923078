/*
 * Records the microphone to an AMR file and, while recording, polls the peak level every half
 * second to count breaths. start configures the MediaRecorder and calls sample, which reposts
 * itself through the handler and BreatheRunnable until the recorder is cleared. A breath counts
 * when the level reaches 3 after having dropped below 2; it is stamped in timeTamp and reported to
 * beatHandler. Once total stamps exist, the rate goes into beat, the views show the result and
 * recording stops.
 */
package com.garberia.blt.bp.set.recording;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garberia.blt.bp.R;
import com.garberia.util.message.MessageSender;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class BreatheController {
	private final String TAG = "RecordManager";
	private int amplitudeScale = 600;
	private double amplitudeLog;
	
	private MediaRecorder recorder;
	private final Handler handler;
	private Runnable sampler;
	private Activity activity;
	private TextView title, bpm;
	private Button button;
	private ProgressBar pb;
	private ImageView indicator, image;
	private Handler beatHandler;
	private File audioFile;
	private int level, intervalMs = 500;
	/**
	 * Latch: set when a breath is counted and cleared only when the level falls below 2, so one
	 * loud exhale spanning several polls counts once, while level 2 leaves it as it is.
	 */
	private boolean beatRate = false;
	public List timeTamp = new ArrayList();
	public int total = 5;
	public float beat = 0;

	public BreatheController(File file, Activity activity, TextView title,
							 TextView bpm,	ImageView indicator, 
							 ImageView image, ProgressBar pb, Button button, Handler beatHandler) {
		// A Handler made with no argument uses the calling thread's Looper, and sample touches
		// views, so the controller must be built on the UI thread.
		handler = new Handler();
		sampler = new BreatheRunnable(this);
		if(!file.exists()) file.mkdirs();
		File soundFile = new File(file, "sound.amr");
		try {
			// createNewFile returns false when the file exists; it is then deleted and created
			// again so each controller starts with an empty sound.amr.
			if (!soundFile.createNewFile()) {
				soundFile.delete();
				soundFile.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.audioFile = soundFile;
		this.activity = activity;
		this.title = title;
		this.bpm = bpm;
		this.indicator = indicator;
		this.image = image;
		this.pb = pb;
		this.button = button;
		this.beatHandler = beatHandler;
	}
	
	// Polls the microphone level, counts breaths and reschedules itself until enough breaths are recorded.
	final void sample(){
		// stop sets recorder to null, so the one poll still pending after stop returns here
		// without reposting, which ends the loop.
		if(this.recorder != null){
			int v = this.recorder.getMaxAmplitude()/amplitudeScale;
			int ratio;
			// Worked values: v 3 gives ratio 9 and level 3, v 5 gives 13 and level 4, v 8 gives 18
			// and level 6; v of 0 or 1 gives level 0.
			if(v > 1) ratio = (int)( 20 * Math.log10(v));
			else ratio = 0;
			amplitudeLog = Math.log10(v);
			// v of 9 or more (peaks from 5400) exceeds 0.92 and skips the level update and breath
			// count for this poll, though it still reposts; v of 0 gives negative infinity and
			// passes.
			if(amplitudeLog < 0.92){
				switch(ratio/3){
				case 0 :
					level = 0;
					image.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_mic1));
					break;
				case 1 :
					level = 1;
					image.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_mic2));
					break;
				case 2 :
					level = 2;
					image.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_mic3));					
					break;
				case 3 :
					level = 3;
					image.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_mic4));
					break;
				case 4 :
					level = 4;
					image.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_mic5));
					break;
				case 5 :
					level = 5;
					image.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_mic6));
					break;
				case 6 :
					level = 6;
					image.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_mic7));
					break;
				default:
					break;
				}
				title.setText(this.activity.getResources().getString(R.string.start_voice)+ level);
				if(level<2) beatRate = false;
				if(level >= 3) indicator.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_index));
				else indicator.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_no));
				if(level >= 3 && !beatRate){
					timeTamp.add(Calendar.getInstance().getTimeInMillis());
					// Message 1 reports a breath before the last one, message 2 the breath that
					// reaches total.
					if(timeTamp.size()< total){
						MessageSender.send(1, beatHandler, null);
					} else{
						MessageSender.send(2, beatHandler, null);
					}
					beatRate = true;
					pb.setProgress(timeTamp.size());
					// Returning here skips the repost at the end, so polling stops along with the
					// recorder.
					if(timeTamp.size() == total){
						beat = computeBpm();
						beatRate = false;
						
						bpm.setText(this.activity.getResources().getString(R.string.result_breatheRate)+ (int)beat );
						
						title.setText(this.activity.getResources().getString(R.string.recording));
						indicator.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_no));
						image.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_breathe_error));
						button.setText(this.activity.getResources().getString(R.string.over));
						stop();
						return;
					}
				}
			}
			this.handler.postDelayed(this.sampler, intervalMs);
		}
	}
	
	// Breaths per minute from the average interval between recorded breaths.
	private float computeBpm(){
		float bpm = 0;
		// Fewer than two stamps have no interval, so 0 is returned instead of dividing by zero.
		if(timeTamp.size() > total || timeTamp.size() <= 1) return bpm;
		long l = 0;
		for(int i = 0; i < timeTamp.size() - 1; i++){
			l += (((Long)timeTamp.get(i+1))) - (((Long)timeTamp.get(i)));
		}
		// Five stamps 4 s apart give 16000 ms, so 16 / 4 = 4 s and 60 / 4 = 15. A span of 17.5 s
		// gives 4.375 s and 13.7.
		bpm = 60.0F / (l/1000.0F / (timeTamp.size() - 1));
		return bpm;
	}
	
	/**
	 * A recorder kept from an earlier run is reused and configured again. If prepare or start
	 * fails, the error is only logged and polling never begins.
	 */
	public final void start(){
		if (this.recorder == null) {
			this.recorder = new MediaRecorder();
		}
		try{
			this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			this.recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
			this.recorder.setOutputFile(this.audioFile.getAbsolutePath());
			this.recorder.setMaxDuration(10*60*1000);
			this.recorder.prepare();
			this.recorder.start();
			this.sample();
		}catch (IllegalStateException e) {
			Log.i(this.TAG, ("call startAmr(File mRecAudioFile) failed!" + e.getMessage()));
		} catch (IOException e) {
			Log.i(this.TAG, ("call startAmr(File mRecAudioFile) failed!" + e.getMessage()));
		}
	}

	/**
	 * Nulling the recorder after release ends polling and makes the next start build a new one.
	 */
	public final void stop(){
		if(this.recorder == null) return;
		this.recorder.stop();
		this.recorder.reset();
		this.recorder.release();
		this.recorder = null;
	}
	
}
