package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * Sends each click and its View to the adapter's handler. It holds the adapter for as long as the
 * listener lives.
 */
public final class LiveReadyShareAdapterClickListener implements View.OnClickListener {
    private final LiveReadyShareAdapter f$0;

    public LiveReadyShareAdapterClickListener(LiveReadyShareAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveReadyShareAdapter._lambda$new$0(f$0, view);
    }
}
