/*
 * Positions the popup pointer once, on the first pre-draw pass after the pointer has a non-zero
 * width. It then marks the fragment as laid out, so later passes skip the work.
 */
package com.garberia.blt.bp.history;

import android.view.ViewTreeObserver;

final class HistoryPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final HistoricalRecordsFragment fragment;

    HistoryPreDrawListener(HistoricalRecordsFragment historicalRecordsFragment) {
        fragment = historicalRecordsFragment;
    }

    @Override
    public final boolean onPreDraw() {
        if (!fragment.layoutReady && fragment.popupPointer.getWidth() != 0.0f) {
            HistoricalRecordsFragment.markLayoutReady(fragment);
            fragment.positionPopupPointer(fragment.popupHeader.getWidth(), fragment.markerImage.getWidth(), fragment.popupPointer.getWidth());
        }
        // Returning true lets each draw pass continue; the listener is not removed here.
        return true;
    }
}
