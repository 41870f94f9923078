/*
 * Routes numbered messages to actions on the history fragment: rebuilding data and views, storing
 * a tag, or finishing a list load. super.dispatchMessage runs first, so any message callback or
 * handleMessage runs before the switch; codes not listed do nothing.
 */
package com.garberia.blt.bp.history;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.util.dao.RecordBPDao;

final class HistoryHandler extends Handler
{
    final HistoricalRecordsFragment fragment;

    HistoryHandler(HistoricalRecordsFragment recordsFragment)
    {
        fragment = recordsFragment;
    }

    @Override
    public final void dispatchMessage(Message msg)
    {
        super.dispatchMessage(msg);
        switch (msg.what)
        {
        // Full rebuild in order data, views, contents; the adapter is notified only when it
        // exists.
        case 12:
            Log.e("muk", "??????????????????????????????????????????");
            fragment.initData();
            fragment.initViews();
            fragment.refreshViews();
            if (fragment.recordAdapter != null)
                fragment.recordAdapter.notifyDataSetChanged();
            break;
        case 103:
            // The message's obj must be a String, or the cast throws.
            fragment.historyTag = (String)msg.obj;
            return;

        case 201:
        case 202:
            break;

        case 306:
            Object obj = msg.obj;
            break;

        case 402:
        	break;
			
        // Like code 12 but without initViews, so existing views are kept and only refreshed.
        case 10016: 
                    fragment.initData();
                     fragment.refreshViews();
                     if (fragment.recordAdapter != null){
                    	 fragment.recordAdapter.notifyDataSetChanged();
                     }
        	        break;

        // Sent by LoadMoreRunnable after a non-empty page: ends the loading state and resets the
        // adapter to a full reload of the family's records.
        case 666666:
            if (fragment.recordAdapter != null)
            {
                Log.e("muk", "????????????????????????????????????????");
                fragment.recordListView.onRefreshComplete();
                HistoricalRecordsFragment historicalrecordsfragment = fragment;
                RecordBPDao recordbpdao = fragment.recordDao;
                historicalrecordsfragment.cachedRecords = RecordBPDao.findAllForFamily(HistoricalRecordsFragment.context);
                fragment.recordAdapter.setItems(fragment.cachedRecords);
            }
            break;

        // Sent by LoadMoreRunnable when the page came back empty.
        case 666667: 
            fragment.recordListView.onNoMoreData();
            break;
        }
    }
}
