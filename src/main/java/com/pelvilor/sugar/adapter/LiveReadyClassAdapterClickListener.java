/*
 * Passes every click to LiveReadyClassAdapter.onClassClick, along with the adapter given to the
 * constructor and the clicked view.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class LiveReadyClassAdapterClickListener implements View.OnClickListener {
    private final LiveReadyClassAdapter adapter;

    public LiveReadyClassAdapterClickListener(LiveReadyClassAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveReadyClassAdapter.onClassClick(adapter, view);
    }
}
