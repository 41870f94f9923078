/*
 * Pull-to-refresh callback that hands each refresh to the fragment's static postDelayedRefresh
 * helper for this fragment.
 */
package com.garberia.blt.bp.history;

import com.garberia.util.omeview.OnRefreshListener;

final class RefreshCallback implements OnRefreshListener
{
    final HistoricalRecordsFragment fragment;

    RefreshCallback(HistoricalRecordsFragment recordsFragment)
    {
        fragment = recordsFragment;
    }

    @Override
    public final void onRefresh()
    {
        HistoricalRecordsFragment.postDelayedRefresh(fragment);
    }
}
