/*
 * Hands every click to LiveRecommendViewDialogAdapter.onRoomClick with the adapter passed to the
 * constructor; the listener itself keeps no other state.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class LiveRecommendViewDialogAdapterClickListener implements View.OnClickListener {
    private final LiveRecommendViewDialogAdapter adapter;

    public LiveRecommendViewDialogAdapterClickListener(LiveRecommendViewDialogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveRecommendViewDialogAdapter.onRoomClick(adapter, view);
    }
}
