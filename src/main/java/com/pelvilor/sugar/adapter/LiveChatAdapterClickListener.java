package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * Forwards each click and its View to the adapter's handler, and holds the adapter strongly.
 */
public final class LiveChatAdapterClickListener implements View.OnClickListener {
    private final LiveChatAdapter f$0;

    public LiveChatAdapterClickListener(LiveChatAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveChatAdapter._lambda$new$0(f$0, view);
    }
}
