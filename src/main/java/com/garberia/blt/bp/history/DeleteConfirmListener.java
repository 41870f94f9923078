/*
 * Handles the confirm button of the delete dialog built by RecordItemLongClickListener for one
 * list position. It resets the tap-mode counter, marks that record deleted, reloads the records,
 * pushes them into the adapter, asks the data buffer for an update and closes the dialog.
 */
package com.garberia.blt.bp.history;

import android.content.DialogInterface;

import com.garberia.util.dao.RecordBPDao;

final class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener
{
    final RecordItemLongClickListener outer;
    final int position;

    DeleteConfirmListener(RecordItemLongClickListener recordItemLongClickListener, int i)
    {
        outer = recordItemLongClickListener;
        position = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        HistoricalRecordsFragment.sessionCount = 0;
        // Column 4 of the record's string array holds its numeric id; a non-numeric value makes
        // parseInt throw before anything is marked deleted.
        int id = Integer.parseInt(((String[])outer.fragment.recordListView.getRecordAt(position))[4]);
        new RecordBPDao(outer.fragment.activity);
        RecordBPDao.markDeleted(id);
        HistoricalRecordsFragment historicalrecordsfragment = outer.fragment;
        RecordBPDao recordbpdao = outer.fragment.recordDao;
        // The list is read back from storage rather than edited in place, so the adapter receives
        // the full current set.
        historicalrecordsfragment.cachedRecords = RecordBPDao.findAllForFamily(HistoricalRecordsFragment.context);
        outer.fragment.recordAdapter.replaceItems(outer.fragment.cachedRecords);
        outer.fragment.dataBuffer.requestUpdate(outer.fragment.activity, outer.fragment.handler, outer.fragment.config, 1);
        outer.fragment.loadingDialog.dismiss();
    }
}
