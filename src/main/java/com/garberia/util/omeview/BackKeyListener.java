package com.garberia.util.omeview;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Every other key returns false and passes through to the dialog.
 */
final class BackKeyListener
	implements android.content.DialogInterface.OnKeyListener
{
	final LoadingDialog dialog;

    BackKeyListener(LoadingDialog loadingDialog)
    {
        dialog = loadingDialog;
    }

    // Swallows the back key so the dialog cannot be dismissed by it
    @Override
    public final boolean onKey(DialogInterface dialoginterface, int keyCode, KeyEvent event)
    {
        if(keyCode == 4)
            return true;
        else
            return false;
    }
}
