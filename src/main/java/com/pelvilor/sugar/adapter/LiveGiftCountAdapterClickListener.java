/*
 * Sends each click to LiveGiftCountAdapter.onCountClick, passing the adapter captured at
 * construction and the clicked view unchanged.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class LiveGiftCountAdapterClickListener implements View.OnClickListener {
    private final LiveGiftCountAdapter adapter;

    public LiveGiftCountAdapterClickListener(LiveGiftCountAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveGiftCountAdapter.onCountClick(adapter, view);
    }
}
