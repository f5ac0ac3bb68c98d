package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * Forwards each click and its View to the adapter's handler, and holds the adapter strongly.
 */
public final class LiveGiftCountAdapterClickListener implements View.OnClickListener {
    private final LiveGiftCountAdapter f$0;

    public LiveGiftCountAdapterClickListener(LiveGiftCountAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveGiftCountAdapter._lambda$new$0(f$0, view);
    }
}
