/*
 * Hands every click to LiveVoiceFaceAdapter.onFaceClick, pairing the adapter captured at
 * construction with the clicked view.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class LiveVoiceFaceAdapterClickListener implements View.OnClickListener {
    private final LiveVoiceFaceAdapter adapter;

    public LiveVoiceFaceAdapterClickListener(LiveVoiceFaceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveVoiceFaceAdapter.onFaceClick(adapter, view);
    }
}
