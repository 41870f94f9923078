/*
 * Lists help titles and opens one on tap. The int "from" extra picks the list: 1 builds sixteen
 * titles from items 0–9 and 15–20, and 2 builds five titles from items 10–14. The chosen
 * TitleListAdapter feeds the ListView. A tap sends the row's visible title as the "content" extra
 * to FAQandEdvContentActivity, which uses it as its lookup key. initData must run before bindViews
 * because loadTitles reads from.
 */
package com.garberia.blt.bp.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.blt.bp.R;
import com.garberia.blt.bp.set.choice.TitleListAdapter;
import com.garberia.util.ActivityTitleBar;
import com.garberia.util.dao.HelpContentRepository;
import com.garberia.util.entity.BPLowerS;
import com.garberia.util.myactivity.MyActivity;

import java.util.ArrayList;
import java.util.List;

public class FAQandEvidenceActivity extends MyActivity implements
		OnItemClickListener {

	private String title;
	private int from;

	private BPLowerS item;

	private String[] titleFirst = new String[16];
	private String[] titleSecond = new String[5];
	private List items;

	private ListView listView;

	private TitleListAdapter adapter;

	private TextView selectedView;
	private String selectedTitle;

	private HelpContentRepository repository;

	/**
	 * 读出intent的所有数据 。
	 * 
	 */
	@Override
	protected final void initData() {
		super.initData();
		Intent intent = this.getIntent();

		this.title = intent.getStringExtra("title");
		this.from = intent.getIntExtra("from", 0);

	}

	/**
	 * 找到所有view 。
	 * 
	 */
	@Override
	protected final void bindViews() {
		super.bindViews();
		item = new BPLowerS();
		repository = new HelpContentRepository(context);
		items = new ArrayList();
		// Replaces the list created just above; for from 1, loadTitles indexes it up to position
		// 20.
		items = HelpContentRepository.getAllItems();
		loadTitles(from);
		listView = (ListView) this.findViewById(R.id.lv_faq);

		listView.setDividerHeight(0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	private void loadTitles(int from) {
		switch (from) {
		case 1:
			for (int i = 0; i < 10; i++) {
				item = (BPLowerS) items.get(i);
				titleFirst[i] = item.getTitle();
			}
			// Items 15–20 go into slots 10–15 through i - 5, so the sixteen slots of titleFirst
			// are filled with no gap, e.g. item 17 lands in slot 12.
			for (int i = 15; i < 21; i++) {
				item = (BPLowerS) items.get(i);
				titleFirst[i - 5] = item.getTitle();
			}
			adapter = new TitleListAdapter(this, titleFirst);
			// The repository is closed only after every title has been copied into the array.
			repository.close();
			break;
		case 2:
			for (int i = 10; i < 15; i++) {
				item = (BPLowerS) items.get(i);
				titleSecond[i - 10] = item.getTitle();
			}
			adapter = new TitleListAdapter(this, titleSecond);
			repository.close();
			break;

		default:
			break;
		}
	}

	/**
	 * 设置titlebar 。
	 * 
	 */
	@Override
	protected final void setupTitleBar() {
		super.setupTitleBar();
		ActivityTitleBar.setTitle(this, title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_choose);

		initData();
		bindViews();
		setupTitleBar();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The title is read from the row's own view rather than from the arrays, so the text
		// passed on is exactly what the row shows.
		selectedView = (TextView) view.findViewById(R.id.title_time);

		selectedTitle = selectedView.getText().toString();

		Intent intent = new Intent();
		intent.putExtra("content", selectedTitle);
		intent.setClass(this, FAQandEdvContentActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

}
