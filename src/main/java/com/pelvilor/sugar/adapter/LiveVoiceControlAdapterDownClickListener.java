package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * Second click path of the adapter. It calls a different handler than
 * LiveVoiceControlAdapterMicClickListener, so the two are not interchangeable.
 */
public final class LiveVoiceControlAdapterDownClickListener implements View.OnClickListener {
    private final LiveVoiceControlAdapter f$0;

    public LiveVoiceControlAdapterDownClickListener(LiveVoiceControlAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveVoiceControlAdapter._lambda$new$1(f$0, view);
    }
}
