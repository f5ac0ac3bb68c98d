/*
 * Routes every click to LiveTimeChargeAdapter.onPriceClick, with the adapter stored at
 * construction and the view that was clicked.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class LiveTimeChargeAdapterClickListener implements View.OnClickListener {
    private final LiveTimeChargeAdapter adapter;

    public LiveTimeChargeAdapterClickListener(LiveTimeChargeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveTimeChargeAdapter.onPriceClick(adapter, view);
    }
}
