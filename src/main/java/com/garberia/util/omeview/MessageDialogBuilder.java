/*
 * Collects message text, buttons and an optional custom view; create then inflates the message
 * layout into a StyledDialog and fills or hides each part to match what was set. Button clicks go
 * through PositiveClickListener and NegativeClickListener, which read this builder's listener
 * fields at click time. The inflated view is held in a static field, so each create replaces the
 * view kept from any earlier call.
 */
package com.garberia.util.omeview;

import com.garberia.blt.bp.R;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class MessageDialogBuilder
{
 
    private static View dialogView;
    private String message;
    private String hint;
    private String extraText;
    private String positiveText;
    private String negativeText;
    private View customView;
    private TextView indicatorView;
    /**
     * Package-visible so the click listeners can read them when a click happens; setting a new
     * listener after create changes which callback runs.
     */
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;
    private Context context;
    private Boolean indicatorVisible;

    public MessageDialogBuilder(Context context)
    {
    	this.context = context;
    }
 
   

    /**
     * Each call builds a new dialog from the current settings; with no setters called, the title,
     * both buttons and the custom area are all hidden.
     */
    public final StyledDialog create()
    {
        LayoutInflater layoutinflater = LayoutInflater.from(context);
        final StyledDialog dialog = new StyledDialog(context);
        dialogView = layoutinflater.inflate(R.layout.another_message_custom_dialog, null);
        dialog.addContentView(dialogView, new ViewGroup.LayoutParams(-1, -2));
        // Hint and extra text are shown only together with a message; without a message, the whole
        // title block is hidden whatever they hold.
        if(message != null)
        {
            ((TextView)dialogView.findViewById(R.id.tv_message)).setText(Html.fromHtml(message));
            if( extraText !=null)
            	((TextView)dialogView.findViewById(R.id.tv_message_extra)).setText(Html.fromHtml(extraText));
            else
            	dialogView.findViewById(R.id.tv_message_extra).setVisibility(View.GONE);
           if(hint !=null)
        	   ((TextView)dialogView.findViewById(R.id.tv_hint)).setText(Html.fromHtml(hint));
             else
            	dialogView.findViewById(R.id.tv_hint).setVisibility(View.GONE);
           
        } else
        {
            dialogView.findViewById(R.id.rl_title).setVisibility(View.GONE);
        }
        if(positiveText != null)
        {
            ((Button)dialogView.findViewById(R.id.btn_bg)).setText(positiveText);
            // A button given text but no listener is still shown, but clicking it runs nothing and
            // does not close the dialog.
            if(positiveListener != null)
                dialogView.findViewById(R.id.btn_bg).setOnClickListener(new PositiveClickListener(this, dialog));
        } else
        {
            dialogView.findViewById(R.id.btn_bg).setVisibility(View.GONE);
        }
        if(negativeText != null)
        {
            ((Button)dialogView.findViewById(R.id.btn_custom)).setText(negativeText);
            if(negativeListener != null)
                dialogView.findViewById(R.id.btn_custom).setOnClickListener(new NegativeClickListener(this, dialog));
        } else
        {
            dialogView.findViewById(R.id.btn_custom).setVisibility(View.GONE);
        }
        // A custom view replaces the container's children and background and is inset 20 pixels on
        // each side.
        if(customView != null)
        {
            dialogView.findViewById(R.id.ll_custom_view_container).setBackgroundDrawable(null);
            ((LinearLayout)dialogView.findViewById(R.id.ll_custom_view_container)).removeAllViews();
            indicatorView = (TextView)dialogView.findViewById(R.id.tv_indicator);
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(-1, -1);
            layoutparams.leftMargin = 20;
            layoutparams.rightMargin = 20;
            ((LinearLayout)dialogView.findViewById(R.id.ll_custom_view_container)).addView(customView, layoutparams);
            // The indicator stays shown unless setIndicatorVisible(false) was called.
            if(Boolean.FALSE.equals(indicatorVisible))
                indicatorView.setVisibility(View.GONE);
        } else
        {
            dialogView.findViewById(R.id.ll_custom_view_container).setVisibility(View.GONE);
        }
        dialog.setContentView(dialogView);
        // Outside taps dismiss the dialog, but button clicks do not, so a button listener must
        // dismiss the dialog itself if needed.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public final MessageDialogBuilder setCustomView(View view)
    {
        customView = view;
        return this;
    }

    public final MessageDialogBuilder setIndicatorVisible(Boolean visible)
    {
        indicatorVisible = visible;
        return this;
    }

    /**
     * A null text hides the button in create; a null listener leaves it inert.
     */
    public final MessageDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener)
    {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public final MessageDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener)
    {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public final MessageDialogBuilder setMessage(String s)
    {
        message = s;
        return this;
    }
}
