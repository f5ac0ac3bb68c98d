package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * Forwards each click and its View to the adapter's handler, and holds the adapter strongly.
 */
public final class LiveVoiceFaceAdapterClickListener implements View.OnClickListener {
    private final LiveVoiceFaceAdapter f$0;

    public LiveVoiceFaceAdapterClickListener(LiveVoiceFaceAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveVoiceFaceAdapter._lambda$new$0(f$0, view);
    }
}
