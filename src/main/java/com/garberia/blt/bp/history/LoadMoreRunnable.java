/*
 * Loads the next page of records: it advances the fragment's offset, fetches queryLimit records at
 * that offset, appends them to cachedRecords, and posts 666666 to the handler if rows came back or
 * 666667 if none did.
 */
package com.garberia.blt.bp.history;

import com.garberia.util.dao.RecordBPDao;

import java.util.List;

final class LoadMoreRunnable implements Runnable
{
    final HistoricalRecordsFragment fragment;

    LoadMoreRunnable(HistoricalRecordsFragment recordsFragment)
    {
        fragment = recordsFragment;
    }

    @Override
    public final void run()
    {
        // The offset is advanced before the query, so an offset of 0 requests offset 1.
        fragment.queryOffset = fragment.queryOffset + 1;
        RecordBPDao recordbpdao = fragment.recordDao;
        List olderRecords = RecordBPDao.findPage(HistoricalRecordsFragment.context, fragment.queryLimit, fragment.queryOffset);
        for (int i = 0; i < olderRecords.size(); i++)
            fragment.cachedRecords.add((olderRecords.get(i)));

        if (olderRecords.size() > 0)
            fragment.handler.sendEmptyMessage(666666);
        else
            fragment.handler.sendEmptyMessage(666667);
    }
}
