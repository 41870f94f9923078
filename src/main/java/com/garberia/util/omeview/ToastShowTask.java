/*
 * Swaps a WindowToast's prepared view into the window. When nextView differs from currentView, the
 * old view is hidden and the new one is added with the toast's gravity, offsets and margins.
 */
package com.garberia.util.omeview;

final class ToastShowTask
    implements Runnable
{
	final WindowToast toast;

    ToastShowTask(WindowToast windowtoast)
    {
        toast = windowtoast;
    }

    @Override
    public final void run()
    {
        if(toast.currentView != toast.nextView)
        {
            toast.hide();
            toast.currentView = toast.nextView;
            int i = toast.gravity;
            toast.params.gravity = i;
            // A weight is set only when the gravity fills that whole axis, so the default CENTER
            // sets neither.
            if((i & 7) == 7)
                toast.params.horizontalWeight = 1.0F;
            if((i & 0x70) == 112)
                toast.params.verticalWeight = 1.0F;
            toast.params.x = toast.offsetX;
            toast.params.y = toast.offsetY;
            toast.params.verticalMargin = toast.verticalMargin;
            toast.params.horizontalMargin = toast.horizontalMargin;
            // A view that still has a parent is removed first, because WindowManager.addView
            // throws for a view already attached.
            if(toast.currentView.getParent() != null)
                toast.windowManager.removeView(toast.currentView);
            toast.windowManager.addView(toast.currentView, toast.params);
        }
    }
}
