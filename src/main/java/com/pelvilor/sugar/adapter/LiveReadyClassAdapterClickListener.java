package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * Forwards every click, with its View, to the adapter's static handler. The adapter stays
 * reachable while attached.
 */
public final class LiveReadyClassAdapterClickListener implements View.OnClickListener {
    private final LiveReadyClassAdapter f$0;

    public LiveReadyClassAdapterClickListener(LiveReadyClassAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveReadyClassAdapter._lambda$new$0(f$0, view);
    }
}
