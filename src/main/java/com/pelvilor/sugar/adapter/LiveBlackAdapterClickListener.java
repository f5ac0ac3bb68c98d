/*
 * Passes each click to LiveBlackAdapter.onRowButtonClick, together with the adapter captured when
 * the listener was created and the clicked view.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class LiveBlackAdapterClickListener implements View.OnClickListener {
    private final LiveBlackAdapter adapter;

    public LiveBlackAdapterClickListener(LiveBlackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveBlackAdapter.onRowButtonClick(adapter, view);
    }
}
