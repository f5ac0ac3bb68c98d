/*
 * Routes every click to LiveGiftAdapter.onGiftClick, with the adapter held since construction and
 * the view that received the click.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class LiveGiftAdapterClickListener implements View.OnClickListener {
    private final LiveGiftAdapter adapter;

    public LiveGiftAdapterClickListener(LiveGiftAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveGiftAdapter.onGiftClick(adapter, view);
    }
}
