package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * First click path of the adapter. It calls a separate handler from
 * LiveVoiceControlAdapterDownClickListener.
 */
public final class LiveVoiceControlAdapterMicClickListener implements View.OnClickListener {
    private final LiveVoiceControlAdapter adapter;

    public LiveVoiceControlAdapterMicClickListener(LiveVoiceControlAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveVoiceControlAdapter.onMicClick(adapter, view);
    }
}
