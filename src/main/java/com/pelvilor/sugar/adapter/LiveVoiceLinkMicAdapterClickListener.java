package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * Sends each click, with its View, to the adapter's static handler. The adapter stays reachable
 * while attached.
 */
public final class LiveVoiceLinkMicAdapterClickListener implements View.OnClickListener {
    private final LiveVoiceLinkMicAdapter f$0;

    public LiveVoiceLinkMicAdapterClickListener(LiveVoiceLinkMicAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveVoiceLinkMicAdapter._lambda$new$0(f$0, view);
    }
}
