/*
 * Forwards each click to LiveFunctionAdapter.onFunctionClick, pairing the clicked view with the
 * adapter stored at construction time.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class LiveFunctionAdapterClickListener implements View.OnClickListener {
    private final LiveFunctionAdapter adapter;

    public LiveFunctionAdapterClickListener(LiveFunctionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveFunctionAdapter.onFunctionClick(adapter, view);
    }
}
