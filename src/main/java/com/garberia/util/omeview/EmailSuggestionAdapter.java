package com.garberia.util.omeview;

import com.garberia.blt.bp.R;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Each row joins the typed text before '@' with a suffix item.
 */
final class EmailSuggestionAdapter extends ArrayAdapter {
	final EmailAutoCompleteTextView emailInput;

	public EmailSuggestionAdapter(EmailAutoCompleteTextView autocompletetextview, Context context,
			String[] ss) {
		super(context, R.layout.simple_text_view, ss);
		emailInput = autocompletetextview;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		View view1 = view;
		if (view1 == null)
			view1 = LayoutInflater.from(getContext()).inflate(
					R.layout.simple_text_view, null);
		TextView textview = (TextView) view1.findViewById(R.id.tv_email_suffix);
		String s = emailInput.getText().toString();
		int j = s.indexOf("@");
		if (j != -1)
			s = s.substring(0, j);
		textview.setText((new StringBuilder(String.valueOf(s))).append(
				(String) getItem(i)).toString());
		Log.i("EmailAutoCompleteTextView", textview.getText().toString());
		return view1;
	}
}
