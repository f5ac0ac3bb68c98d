package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * Second click path of the adapter. It calls a different handler than
 * LiveVoiceApplyUpAdapterAgreeClickListener, so the two are not interchangeable.
 */
public final class LiveVoiceApplyUpAdapterRefuseClickListener implements View.OnClickListener {
    private final LiveVoiceApplyUpAdapter adapter;

    public LiveVoiceApplyUpAdapterRefuseClickListener(LiveVoiceApplyUpAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveVoiceApplyUpAdapter.onRefuseClick(adapter, view);
    }
}
