package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * Sends each click to the adapter's static handler and keeps the adapter reachable.
 */
public final class LivePkAdapterClickListener implements View.OnClickListener {
    private final LivePkAdapter f$0;

    public LivePkAdapterClickListener(LivePkAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LivePkAdapter._lambda$new$0(f$0, view);
    }
}
