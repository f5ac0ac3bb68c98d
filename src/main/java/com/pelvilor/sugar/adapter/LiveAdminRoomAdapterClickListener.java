package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * Sends each click to the adapter's static handler. The adapter stays reachable while this
 * listener is attached.
 */
public final class LiveAdminRoomAdapterClickListener implements View.OnClickListener {
    private final LiveAdminRoomAdapter f$0;

    public LiveAdminRoomAdapterClickListener(LiveAdminRoomAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveAdminRoomAdapter._lambda$new$0(f$0, view);
    }
}
