/*
 * Base screen class. onCreate sets two public fields that subclasses use, and the remaining
 * methods are empty hooks for subclasses to override and call.
 */
package com.garberia.util.myactivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.garberia.util.config.Config;

/**
 * The app's screens: the screen itself as context and the application's Config. Each screen calls
 * the hooks it overrides from its own onCreate, in its own order; here they do nothing.
 */
public class MyActivity extends Activity {
	public Context context;
	public Config appConfig;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses must call super.onCreate before using context or appConfig, which stay null
		// until then.
		context = this;
		// The cast only succeeds while the application class is Config. Otherwise onCreate throws
		// ClassCastException.
		appConfig = (Config) getApplicationContext();
	}

	protected void readIntent() {
	}

	protected void initData() {
	}

	protected void loadData() {
	}

	protected void initView() {
	}

	protected void bindViews() {
	}

	protected void setListeners() {
	}

	protected void initTitleBar() {
	}

	protected void showTitleBar() {
	}

	protected void setupTitleBar() {
	}
}
