/*
 * Removes a WindowToast's current view when it runs, either after the duration or from cancel.
 */
package com.garberia.util.omeview;

final class ToastHideTask
    implements Runnable
{
	final WindowToast toast;

    ToastHideTask(WindowToast windowtoast)
    {
        toast = windowtoast;
    }

    @Override
    public final void run()
    {
        toast.hide();
    }
}
