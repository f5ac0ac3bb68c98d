/*
 * Sends each click to LiveVoiceLinkMicAdapter.onMicClick, along with the adapter passed to the
 * constructor and the view clicked.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class LiveVoiceLinkMicAdapterClickListener implements View.OnClickListener {
    private final LiveVoiceLinkMicAdapter adapter;

    public LiveVoiceLinkMicAdapterClickListener(LiveVoiceLinkMicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveVoiceLinkMicAdapter.onMicClick(adapter, view);
    }
}
