/*
 * Closes the loading dialog stored in LoadingHelper when a handler runs it.
 */
package com.garberia.util.omeview;

final class DismissLoadingTask
    implements Runnable
{

    @Override
    public final void run()
    {
        LoadingHelper.loadingDialog.dismiss();
    }
}
