/*
 * E-mail field that suggests domain endings once text is typed and runs a format check when focus
 * leaves. The filter works only on the part after '@', so the adapter sees domain text alone.
 */
package com.garberia.util.omeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * An e-mail field that offers the common mail domains after the typed name and checks the format
 * when it loses focus.
 */
public class EmailAutoCompleteTextView extends AutoCompleteTextView {
	private static final String[] SUFFIXES = { "@qq.com", "@163.com", "@126.com", "@gmail.com", "@hotmail.com",
			"@outlook.com", "@yahoo.com", "@sina.com" };

	public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The adapter receives this view along with the suffix list.
		setAdapter(new EmailSuggestionAdapter(this, context, SUFFIXES));
		// Suggestions appear from the first typed character.
		setThreshold(1);
		setOnFocusChangeListener(new EmailFocusListener(this, context));
	}

	/** Suggestions match the domain typed so far: the text from its '@' on. */
	@Override
	protected void performFiltering(CharSequence text, int keyCode) {
		String typed = text.toString();
		int at = typed.indexOf('@');
		// "tom@g" filters with "@g" and so keeps the suffixes that start that way. Text without
		// '@' filters with "@", which matches every suffix.
		super.performFiltering(at == -1 ? "@" : typed.substring(at), keyCode);
	}
}
