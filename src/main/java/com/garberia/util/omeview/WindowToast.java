/*
 * Shows short text in a toast-like window added directly to the WindowManager, through one shared
 * instance. makeText inflates a new view into nextView unless the text repeats the last shown
 * text. show posts ToastShowTask to swap that view in and ToastHideTask to remove it after the
 * duration. The static text fields carry the repeat check across calls.
 */
package com.garberia.util.omeview;

import com.garberia.blt.bp.R;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class WindowToast {
	/**
	 * Created on the first makeText and reused afterwards, so the window manager always comes from
	 * the first context's application.
	 */
	private static WindowToast instance;
	/**
	 * Set by show and cleared by hide and cancel; it is compared with currentText to skip repeated
	 * text.
	 */
	private static String lastText = "";
	private static String currentText = "";
    int gravity;
    float horizontalMargin;
    final WindowManager.LayoutParams params;
    View currentView;
    private int duration;
    private final Runnable showRunnable;
    private final Runnable hideRunnable;
    int offsetX;
    int offsetY;
    private final Handler handler;
    View nextView;
    float verticalMargin;
    WindowManager windowManager;

    private WindowToast(Context context)
    {
    	handler = new Handler();
        gravity = Gravity.CENTER;
        duration = 2000;
        showRunnable = new ToastShowTask(this);
        hideRunnable = new ToastHideTask(this);
        params = new WindowManager.LayoutParams();
        params.height = -2;
        params.width = -2;
        params.flags = 152;
        params.format = -3;
        params.windowAnimations = android.R.style.Animation_Toast;
        params.type = 2005;
        params.setTitle("Toast");
        windowManager = (WindowManager)context.getApplicationContext().getSystemService("window");

    }

    public static WindowToast makeText(Context context, CharSequence s, int i)
    {
    	currentText = s.toString();
        if(instance == null) // need  to create a new one
        	instance = new WindowToast(context);
	    // This needs both the same reference and equal text; on a repeat, the old view and
	    // duration are kept.
	    if(lastText==currentText&&currentText .equals(lastText)) { //true dont't   to add new view
			Log.e("sha", "没有   进来 添加  ");
		}else{
	        View view = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(R.layout.toast, null);
	        LinearLayout linearlayout = (LinearLayout)view.findViewById(R.id.toast_layout);
	        ((TextView)view.findViewById(R.id.text)).setText(s);
	        instance.nextView = linearlayout;
	        // Duration is in milliseconds; zero or less means show posts no hide, so the toast
	        // stays up until cancel.
	        instance.duration = i;
		}

        return instance;
    }

    /**
     * Does nothing when no view is showing; otherwise it also clears lastText so the same text can
     * be shown again.
     */
    final void hide()
    {
        if(currentView != null)
        {
        	lastText = "";
            if(currentView.getParent() != null)
                windowManager.removeView(currentView);
            currentView = null;
        }
    }

    public final void show()
    {
    	// For repeated text nothing is posted, so the toast already showing keeps its original
    	// hide time.
    	if(lastText==currentText&&currentText .equals(lastText)) { //true dont't   to add new view
			Log.e("sha", "没有进来 show  ");
		}else{
	        // An earlier toast's pending hide would take this one down before its time.
	        handler.removeCallbacks(hideRunnable);
	        handler.post(showRunnable);
	        if(duration > 0)
	            handler.postDelayed(hideRunnable, duration);
		}
    	// This is recorded even when the show was skipped, so a repeat stays suppressed until hide
    	// or cancel clears it.
    	lastText = currentText;
    }

    public final void cancel()
    {
        // Cleared now, so the same text can be shown again before the hide runs.
        lastText = "";
        // The hide is posted rather than run directly, so it happens on the handler's thread after
        // any show already queued.
        handler.post(hideRunnable);
    }
}
