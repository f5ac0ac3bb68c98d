/*
 * Forwards clicks to LivePkAdapter.onInviteClick, with the adapter stored when this listener was
 * built and the clicked view.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class LivePkAdapterClickListener implements View.OnClickListener {
    private final LivePkAdapter adapter;

    public LivePkAdapterClickListener(LivePkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LivePkAdapter.onInviteClick(adapter, view);
    }
}
