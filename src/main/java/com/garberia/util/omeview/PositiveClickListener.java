/*
 * Forwards a click on the builder's positive button to the listener the builder holds, passing the
 * dialog and -1, the value of DialogInterface.BUTTON_POSITIVE.
 */
package com.garberia.util.omeview;

import android.view.View;

final class PositiveClickListener
    implements android.view.View.OnClickListener
{

	final MessageDialogBuilder owner;
    private final StyledDialog dialog;

    PositiveClickListener(MessageDialogBuilder messagedialogbuilder, StyledDialog styleddialog)
    {
        owner = messagedialogbuilder;
        dialog = styleddialog;
    }

    @Override
    public final void onClick(View view)
    {
        owner.positiveListener.onClick(dialog, -1);
    }
}
