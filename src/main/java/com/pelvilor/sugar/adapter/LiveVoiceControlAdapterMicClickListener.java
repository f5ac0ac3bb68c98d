package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * First click path of the adapter. It calls a separate handler from
 * LiveVoiceControlAdapterDownClickListener.
 */
public final class LiveVoiceControlAdapterMicClickListener implements View.OnClickListener {
    private final LiveVoiceControlAdapter f$0;

    public LiveVoiceControlAdapterMicClickListener(LiveVoiceControlAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveVoiceControlAdapter._lambda$new$0(f$0, view);
    }
}
