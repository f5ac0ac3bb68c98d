package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * First click path of the adapter. It calls a separate handler from
 * LiveVoiceApplyUpAdapterRefuseClickListener.
 */
public final class LiveVoiceApplyUpAdapterAgreeClickListener implements View.OnClickListener {
    private final LiveVoiceApplyUpAdapter f$0;

    public LiveVoiceApplyUpAdapterAgreeClickListener(LiveVoiceApplyUpAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveVoiceApplyUpAdapter._lambda$new$0(f$0, view);
    }
}
