package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * Second click path of the adapter. It calls a different handler than
 * LiveVoiceApplyUpAdapterAgreeClickListener, so the two are not interchangeable.
 */
public final class LiveVoiceApplyUpAdapterRefuseClickListener implements View.OnClickListener {
    private final LiveVoiceApplyUpAdapter f$0;

    public LiveVoiceApplyUpAdapterRefuseClickListener(LiveVoiceApplyUpAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveVoiceApplyUpAdapter._lambda$new$1(f$0, view);
    }
}
