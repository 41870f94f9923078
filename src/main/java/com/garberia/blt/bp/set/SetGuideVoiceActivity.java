/*
 * Lets the user pick the guide voice and hear a preview. The locale country decides the list: CN
 * builds four options (off, male_n, female_zh, female_wa) with VoiceOptionAdapterCn, and other
 * locales build three options without male_n using VoiceOptionAdapterEn. A tap moves the check
 * mark, hands playback to a runnable on ThreadPoolManager and records the position. finish writes
 * that position as the voice index through setVoiceCn or setVoiceOther and stops any player.
 */
package com.garberia.blt.bp.set;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.garberia.blt.bp.R;
import com.garberia.blt.bp.set.choice.VoiceOptionAdapterCn;
import com.garberia.blt.bp.set.choice.VoiceOptionAdapterEn;
import com.garberia.util.ActivityTitleBar;
import com.garberia.util.thread.ThreadPoolManager;
import com.garberia.util.myactivity.MyActivity;
import com.garberia.util.prefs.BreatheSettings;

/**
 *设置语音子界面的处理和播放层。
 */
public class SetGuideVoiceActivity extends MyActivity implements
		OnItemClickListener {

	private ListView listView;
	private VoiceOptionAdapterCn cnAdapter;
	private VoiceOptionAdapterEn enAdapter;

	/**
	 * -1 means no row has been tapped yet; finish matches no case for it, so nothing is saved.
	 */
	private int selectedPosition = -1;

	private ImageView previousIcon;
	private ImageView currentIcon;

	MediaPlayer player;

	/**
	 * Four and three entries, the same counts as the CN option list and the other-locale option
	 * list.
	 */
	static int[] cnVoiceIds = new int[] { R.raw.breathe_trim_sconds_cn,
			R.raw.male, R.raw.female, R.raw.wawa };

	static int[] enVoiceIds = new int[] { R.raw.breathe_trim_sconds_cn,
			R.raw.female, R.raw.wawa };

	@Override
	protected final void initData() {
		super.initData();
	}

	/**
	 * 找到所有view 。
	 * 
	 */
	@Override
	protected final void bindViews() {
		super.bindViews();
		// 根据区域取选项值
		String[] cnNames = new String[4];
		cnNames[0] = getResources().getString(R.string.off);
		cnNames[1] = getResources().getString(R.string.male_n);
		cnNames[2] = getResources().getString(R.string.female_zh);
		cnNames[3] = getResources().getString(R.string.female_wa);

		String[] enNames = new String[3];
		enNames[0] = getResources().getString(R.string.off);
		enNames[1] = getResources().getString(R.string.female_zh);
		enNames[2] = getResources().getString(R.string.female_wa);


		// The same country test is made again in onItemClick and finish to pick the matching
		// adapter and setter.
		if (getResources().getConfiguration().locale.getCountry().equals("CN")) {
			listView = (ListView) findViewById(R.id.lv_setguide);
			cnAdapter = new VoiceOptionAdapterCn(this, cnNames);
			listView.setDividerHeight(0);
			listView.setAdapter(cnAdapter);
		} else {
			listView = (ListView) findViewById(R.id.lv_setguide);
			enAdapter = new VoiceOptionAdapterEn(this, enNames);
			listView.setDividerHeight(0);
			listView.setAdapter(enAdapter);
		}
		listView.setOnItemClickListener(this);

	}

	/**
	 * 设置titlebar 。
	 * 
	 */
	@Override
	protected final void setupTitleBar() {
		super.setupTitleBar();
		ActivityTitleBar.setTitle(this, R.string.guide_voice);
		ActivityTitleBar.getBackButton(this).setOnClickListener(
				new GuideVoiceBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_select);
		// The title bar is set before initData and bindViews here; bindViews needs nothing from
		// initData.
		setupTitleBar();
		initData();
		bindViews();
	}

	/**
	 * 退出时播放的preference改变。
	 */
	@Override
	public void finish() {
		if (getResources().getConfiguration().locale.getCountry().equals("CN")) {
			// The position maps directly to the stored index: 0 off, 1 male_n, 2 female_zh, 3
			// female_wa.
			switch (selectedPosition) {
			case 0:
				BreatheSettings.setVoiceCn(context, 0);
				break;
			case 1:
				BreatheSettings.setVoiceCn(context, 1);
				break;
			case 2:
				BreatheSettings.setVoiceCn(context, 2);
				break;
			case 3:
				BreatheSettings.setVoiceCn(context, 3);
				break;
			}
		} else {
			// Here position 1 is female_zh and 2 is female_wa, so the same index means a different
			// voice in each locale.
			switch (selectedPosition) {
			case 0:
				BreatheSettings.setVoiceOther(context, 0);
				break;
			case 1:
				BreatheSettings.setVoiceOther(context, 1);
				break;
			case 2:
				BreatheSettings.setVoiceOther(context, 2);
				break;
			}
		}
		// Stops and releases any preview still playing before the screen closes.
		if (player != null) {
			player.stop();
			player.release();
		}

		super.finish();
	}

	/**
	 * 播放处理
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// No previous mark is cleared on the first tap, while selectedPosition is still -1.
		if (position != selectedPosition && selectedPosition != -1) {
			// getChildAt counts the rows on screen from the first visible one. A row scrolled
			// away has no view; select redraws it.
			View previousRow = parent.getChildAt(selectedPosition - parent.getFirstVisiblePosition());
			if (previousRow != null) {
				previousIcon = (ImageView) previousRow
						.findViewById(R.id.checked);
				previousIcon.setVisibility(View.INVISIBLE);
			}

			currentIcon = (ImageView) view.findViewById(R.id.checked);
			currentIcon.setVisibility(View.VISIBLE);
		}

		if (getResources().getConfiguration().locale.getCountry().equals("CN")) {
			// Playback runs off the UI thread; the runnable gets this activity and the tapped
			// position.
			ThreadPoolManager.execute(new GuideVoicePlayRunnable(this, position));
			// Recorded so that finish saves this choice and the next tap can clear this row's
			// mark.
			selectedPosition = position;
			cnAdapter.select(position);
		} else {
			ThreadPoolManager.execute(new GuideVoiceAltPlayRunnable(this, position));
			selectedPosition = position;
			enAdapter.select(position);
		}
	}
}
