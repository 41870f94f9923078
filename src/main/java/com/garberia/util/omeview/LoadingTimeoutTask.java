package com.garberia.util.omeview;

import com.garberia.util.AppState;

/**
 * Raises the timeout flag before closing the current loading dialog.
 */
final class LoadingTimeoutTask
    implements Runnable
{

    @Override
    public final void run()
    {
        AppState.loadingTimedOut = true;
        LoadingHelper.loadingDialog.dismiss();
    }
}
