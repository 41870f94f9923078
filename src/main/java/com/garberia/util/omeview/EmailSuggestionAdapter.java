/*
 * Supplies the rows of the email suggestion list. Each row shows the name typed so far joined with
 * one suffix from the array given at construction.
 */
package com.garberia.util.omeview;

import com.garberia.blt.bp.R;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class EmailSuggestionAdapter extends ArrayAdapter {
	final EmailAutoCompleteTextView emailInput;

	public EmailSuggestionAdapter(EmailAutoCompleteTextView emailInput, Context context,
			String[] suffixes) {
		super(context, R.layout.simple_text_view, suffixes);
		this.emailInput = emailInput;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		if (view == null)
			view = LayoutInflater.from(getContext()).inflate(
					R.layout.simple_text_view, null);
		TextView textview = (TextView) view.findViewById(R.id.tv_email_suffix);
		String name = emailInput.getText().toString();
		int at = name.indexOf("@");
		if (at != -1)
			name = name.substring(0, at);
		textview.setText(name + getItem(position));
		Log.i("EmailAutoCompleteTextView", textview.getText().toString());
		return view;
	}
}
