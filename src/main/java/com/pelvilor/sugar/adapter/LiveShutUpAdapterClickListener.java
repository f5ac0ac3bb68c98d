/*
 * Passes each click to LiveShutUpAdapter.onRowButtonClick, together with the adapter supplied at
 * construction and the view clicked.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class LiveShutUpAdapterClickListener implements View.OnClickListener {
    private final LiveShutUpAdapter adapter;

    public LiveShutUpAdapterClickListener(LiveShutUpAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveShutUpAdapter.onRowButtonClick(adapter, view);
    }
}
