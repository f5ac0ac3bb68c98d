/*
 * Routes each click to LiveReadyShareAdapter.onShareItemClick, together with the adapter fixed at
 * construction and the view that was clicked.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class LiveReadyShareAdapterClickListener implements View.OnClickListener {
    private final LiveReadyShareAdapter adapter;

    public LiveReadyShareAdapterClickListener(LiveReadyShareAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveReadyShareAdapter.onShareItemClick(adapter, view);
    }
}
