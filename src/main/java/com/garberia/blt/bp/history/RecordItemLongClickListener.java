/*
 * Handles a long press on a history row by showing a confirm dialog whose buttons delete the
 * record at that position or cancel. It claims the shared tap-mode counter with value 2 and is
 * refused while taps hold it at 1.
 */
package com.garberia.blt.bp.history;

import com.garberia.blt.bp.R;
import android.util.Log;

import com.garberia.util.omeview.MessageDialogBuilder;
import com.garberia.util.widget.OnListItemLongClickListener;

final class RecordItemLongClickListener implements OnListItemLongClickListener
{
    final HistoricalRecordsFragment fragment;

    RecordItemLongClickListener(HistoricalRecordsFragment recordsFragment)
    {
        fragment = recordsFragment;
    }

    @Override
    public final boolean onItemLongClick(int i)
    {
        if (HistoricalRecordsFragment.sessionCount == 0 || HistoricalRecordsFragment.sessionCount == 2)
        {
            HistoricalRecordsFragment.sessionCount = 2;
            MessageDialogBuilder alertdialogbuilder = new MessageDialogBuilder(fragment.activity);
            alertdialogbuilder.setMessage(fragment.getString(R.string.history_dlg_message));
            alertdialogbuilder.setPositiveButton(fragment.getString(R.string.dialog_button_confirm), new DeleteConfirmListener(this, i));
            alertdialogbuilder.setNegativeButton(fragment.getString(R.string.dialog_button_cancel), new DeleteCancelListener(this));
            // The dialog is kept in the fragment so both button listeners can dismiss it.
            fragment.loadingDialog = alertdialogbuilder.create();
            fragment.loadingDialog.show();
            Log.e("test", "2222");
            // true when the dialog was shown, false when the press was refused.
            return true;
        } else
        {
            return false;
        }
    }
}
