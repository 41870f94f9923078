/*
 * Handles focus changes on an email field. Gaining focus re-runs suggestion filtering for any text
 * already typed. Losing focus checks the text against an email pattern and shows an error message
 * if it does not match.
 */
package com.garberia.util.omeview;

import com.garberia.blt.bp.R;
import android.content.Context;
import android.view.View;

final class EmailFocusListener
	implements android.view.View.OnFocusChangeListener
{
	final EmailAutoCompleteTextView emailInput;
    final Context context;

    EmailFocusListener(EmailAutoCompleteTextView emailInput, Context context)
    {
    	this.emailInput = emailInput;
    	this.context = context;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        if(hasFocus)
        {
            String text = emailInput.getText().toString();
            if(!"".equals(text))
                emailInput.performFiltering(text, 0);
            return;
        }
        String s = ((EmailAutoCompleteTextView)view).getText().toString();
        if(s == null || !s.matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+$")) {
			com.garberia.util.message.MessageUtils.showMessage(context,
					context.getResources().getString(R.string.msg_email_error));
		}
    }
}
