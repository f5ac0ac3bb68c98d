package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * Second click path of the adapter. It calls a different handler than
 * LiveVoiceControlAdapterMicClickListener, so the two are not interchangeable.
 */
public final class LiveVoiceControlAdapterDownClickListener implements View.OnClickListener {
    private final LiveVoiceControlAdapter adapter;

    public LiveVoiceControlAdapterDownClickListener(LiveVoiceControlAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveVoiceControlAdapter.onDownClick(adapter, view);
    }
}
