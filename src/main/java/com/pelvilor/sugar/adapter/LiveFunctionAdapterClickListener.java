package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * Sends each click to the adapter's static handler. The adapter stays reachable while this
 * listener is attached.
 */
public final class LiveFunctionAdapterClickListener implements View.OnClickListener {
    private final LiveFunctionAdapter f$0;

    public LiveFunctionAdapterClickListener(LiveFunctionAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveFunctionAdapter._lambda$new$0(f$0, view);
    }
}
