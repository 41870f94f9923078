package com.garberia.util.omeview;

import com.garberia.blt.bp.R;
import android.content.Context;
import android.view.View;

final class EmailFocusListener
	implements android.view.View.OnFocusChangeListener
{
	final EmailAutoCompleteTextView emailInput;
    final Context context;

    EmailFocusListener(EmailAutoCompleteTextView emailautocompletetextview, Context context1)
    {
    	emailInput = emailautocompletetextview;
    	context = context1;
    }

    @Override
    public final void onFocusChange(View view, boolean b)
    {
        // On gaining focus, suggestions are refiltered from the current non-empty text.
        if(b)
        {
            String s1 = emailInput.getText().toString();
            if(!"".equals(s1))
                emailInput.performFiltering(s1, 0);
            return;
        }
        String s = ((EmailAutoCompleteTextView)view).getText().toString();
        if(s == null || !s.matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+$")) {
			com.garberia.util.message.MessageUtils.showMessage(context,
					context.getResources().getString(R.string.msg_email_error));
		}
    }
}
