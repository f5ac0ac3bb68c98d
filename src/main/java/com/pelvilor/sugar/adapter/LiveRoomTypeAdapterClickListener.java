/*
 * Sends every click to LiveRoomTypeAdapter.onTypeClick, passing the adapter bound at construction
 * along with the clicked view.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class LiveRoomTypeAdapterClickListener implements View.OnClickListener {
    private final LiveRoomTypeAdapter adapter;

    public LiveRoomTypeAdapterClickListener(LiveRoomTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveRoomTypeAdapter.onTypeClick(adapter, view);
    }
}
