/*
 * Handles the cancel button of the delete dialog by resetting the shared tap-mode counter to 0, so
 * taps and long presses are accepted again, and closing the dialog.
 */
package com.garberia.blt.bp.history;

import android.content.DialogInterface;

final class DeleteCancelListener implements android.content.DialogInterface.OnClickListener
{

    final RecordItemLongClickListener outer;

    DeleteCancelListener(RecordItemLongClickListener recordItemLongClickListener)
    {
        outer = recordItemLongClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        HistoricalRecordsFragment.sessionCount = 0;
        outer.fragment.loadingDialog.dismiss();
    }
}
