package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * Forwards every click, with its View, to the adapter's static handler, and keeps the adapter
 * referenced.
 */
public final class LiveBlackAdapterClickListener implements View.OnClickListener {
    private final LiveBlackAdapter f$0;

    public LiveBlackAdapterClickListener(LiveBlackAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveBlackAdapter._lambda$new$0(f$0, view);
    }
}
