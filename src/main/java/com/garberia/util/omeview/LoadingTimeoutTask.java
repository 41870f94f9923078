package com.garberia.util.omeview;

import com.garberia.util.AppState;

/**
 * Raises the timeout flag before closing the loading dialog it was posted for, if that one is
 * still showing.
 */
final class LoadingTimeoutTask
    implements Runnable
{
    private final LoadingDialog dialog;

    LoadingTimeoutTask(LoadingDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void run()
    {
        if (!dialog.isShowing())
            return;
        AppState.loadingTimedOut = true;
        dialog.dismiss();
    }
}
