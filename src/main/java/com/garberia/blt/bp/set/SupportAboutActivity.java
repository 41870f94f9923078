/*
 * Shows the app's version name, prefixed with "v", on the about screen.
 */
package com.garberia.blt.bp.set;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.garberia.util.ActivityTitleBar;
import com.garberia.util.myactivity.MyActivity;

public class SupportAboutActivity extends MyActivity {
	private TextView versionText;
	
	/**
	 * Asks the PackageManager about this package. If the lookup throws NameNotFoundException, the
	 * error is printed and "v1.0" is shown instead.
	 */
	private String getVersionName()
	  {
	    PackageManager packageManager = getPackageManager();
	    try
	    {
	      return "v" + packageManager.getPackageInfo(getPackageName(), 0).versionName;
	    }
	    catch (PackageManager.NameNotFoundException e)
	    {
	    	e.printStackTrace();
	    }
	    return "v1.0";
	  }
	
	@Override
	protected final void bindViews()
	  {
	    super.bindViews();
	    this.versionText = ((TextView)findViewById(2131165254));
	    this.versionText.setText(getVersionName());
	  }
	
	@Override
	@SuppressLint("ResourceAsColor")
	protected final void setupTitleBar()
	  {
	    super.setupTitleBar();
	    ActivityTitleBar.setTitle(this, 2131427766);
	  }

	@Override
	protected void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	    // The content view must be set before setupTitleBar and bindViews, because both look up
	    // views in it.
	    setContentView(2131296363);
	    setupTitleBar();
	    bindViews();
	  }
}
