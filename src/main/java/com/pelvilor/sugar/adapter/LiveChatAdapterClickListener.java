/*
 * Sends every click to LiveChatAdapter.reportLineClick, with the adapter supplied at construction
 * and the view that was clicked.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class LiveChatAdapterClickListener implements View.OnClickListener {
    private final LiveChatAdapter adapter;

    public LiveChatAdapterClickListener(LiveChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveChatAdapter.reportLineClick(adapter, view);
    }
}
