package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * Forwards every click, with its View, to the adapter's static handler, and keeps the adapter
 * referenced.
 */
public final class LiveRoomTypeAdapterClickListener implements View.OnClickListener {
    private final LiveRoomTypeAdapter f$0;

    public LiveRoomTypeAdapterClickListener(LiveRoomTypeAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveRoomTypeAdapter._lambda$new$0(f$0, view);
    }
}
