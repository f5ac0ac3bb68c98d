/*
 * Hands each click to LiveAdminRoomAdapter.onAnchorClick along with the adapter fixed at
 * construction; the clicked view is passed through unchanged.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class LiveAdminRoomAdapterClickListener implements View.OnClickListener {
    private final LiveAdminRoomAdapter adapter;

    public LiveAdminRoomAdapterClickListener(LiveAdminRoomAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveAdminRoomAdapter.onAnchorClick(adapter, view);
    }
}
