/*
 * Forwards every click to LiveAdminListAdapter.onRemoveClick with the adapter bound at
 * construction; the view is not stored, so one instance can serve many views.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class LiveAdminListAdapterClickListener implements View.OnClickListener {
    private final LiveAdminListAdapter adapter;

    public LiveAdminListAdapterClickListener(LiveAdminListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveAdminListAdapter.onRemoveClick(adapter, view);
    }
}
