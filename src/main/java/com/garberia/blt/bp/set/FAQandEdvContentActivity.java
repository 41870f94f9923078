/*
 * Shows one help entry: the "content" extra is displayed as the heading and is also the lookup key
 * passed to HelpContentRepository.getContents. Each returned section is a String array whose first
 * element is appended, with no separator, into the detail text. onCreate sets the layout, then
 * runs initData, bindViews and setupTitleBar in that order, because bindViews needs the content
 * read by initData.
 */
package com.garberia.blt.bp.set;

import android.os.Bundle;
import android.widget.TextView;

import com.garberia.blt.bp.R;
import com.garberia.util.ActivityTitleBar;
import com.garberia.util.dao.HelpContentRepository;
import com.garberia.util.myactivity.MyActivity;

import java.util.ArrayList;
import java.util.List;

public class FAQandEdvContentActivity extends MyActivity {

    private String content;
    private TextView contentView, detailView;
    private HelpContentRepository repository;
    private List sections;

	@Override
	protected final void initData() {
		super.initData();
        content = getIntent().getStringExtra("content");
        sections = new ArrayList();
        repository = new HelpContentRepository(context);
	}

	@Override
	protected final void bindViews() {
		super.bindViews();
        contentView = (TextView) findViewById(R.id.tv_faq_and_edv_content);
        detailView = (TextView) findViewById(R.id.tv_faq_and_edv_detail);
        contentView.setText(content);
        // Replaces the empty list made in initData; a null result leaves the buffer empty, so the
        // detail view shows blank text.
        sections = HelpContentRepository.getContents(content);
        StringBuffer buffer = new StringBuffer();
        if (sections != null) {
			for (int i = 0; i < sections.size(); i++) {
				String[] msg = (String[]) sections.get(i);
				buffer.append(msg[0]);
			}
        }
        detailView.setText(buffer);
	}

	@Override
	protected final void setupTitleBar() {
		super.setupTitleBar();
		ActivityTitleBar.setTitle(this, R.string.string_faq_and_edv_content);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_faq_and_edv_content);
		initData();
		bindViews();
		setupTitleBar();
	}
}
