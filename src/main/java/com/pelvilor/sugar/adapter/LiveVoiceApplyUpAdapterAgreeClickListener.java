package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * First click path of the adapter. It calls a separate handler from
 * LiveVoiceApplyUpAdapterRefuseClickListener.
 */
public final class LiveVoiceApplyUpAdapterAgreeClickListener implements View.OnClickListener {
    private final LiveVoiceApplyUpAdapter adapter;

    public LiveVoiceApplyUpAdapterAgreeClickListener(LiveVoiceApplyUpAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveVoiceApplyUpAdapter.onAgreeClick(adapter, view);
    }
}
