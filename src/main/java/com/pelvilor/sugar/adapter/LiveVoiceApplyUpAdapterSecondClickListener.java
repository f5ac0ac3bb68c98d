package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * Second click path of the adapter. It calls a different handler than
 * LiveVoiceApplyUpAdapterClickListener, so the two are not interchangeable.
 */
public final class LiveVoiceApplyUpAdapterSecondClickListener implements View.OnClickListener {
    private final LiveVoiceApplyUpAdapter f$0;

    public LiveVoiceApplyUpAdapterSecondClickListener(LiveVoiceApplyUpAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveVoiceApplyUpAdapter._lambda$new$1(f$0, view);
    }
}
