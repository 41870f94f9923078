/*
 * Forwards a click on the builder's negative button to the listener the builder holds, passing the
 * dialog and -2, the value of DialogInterface.BUTTON_NEGATIVE.
 */
package com.garberia.util.omeview;

import android.view.View;

final class NegativeClickListener
    implements android.view.View.OnClickListener
{
	final MessageDialogBuilder owner;
    private final StyledDialog dialog;

    NegativeClickListener(MessageDialogBuilder messagedialogbuilder,StyledDialog styleddialog)
    {
        owner = messagedialogbuilder;
        dialog = styleddialog;
    }

    @Override
    public final void onClick(View view)
    {
        owner.negativeListener.onClick(dialog, -2);
    }
}
