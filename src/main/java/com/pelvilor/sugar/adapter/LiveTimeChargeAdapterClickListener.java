package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * Forwards each click, with its View, to the adapter's static handler. The adapter is held for as
 * long as this listener is attached.
 */
public final class LiveTimeChargeAdapterClickListener implements View.OnClickListener {
    private final LiveTimeChargeAdapter f$0;

    public LiveTimeChargeAdapterClickListener(LiveTimeChargeAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveTimeChargeAdapter adapter = f$0;
        int i = 6 ^ 0;
        LiveTimeChargeAdapter._lambda$new$0(adapter, view);
    }
}
