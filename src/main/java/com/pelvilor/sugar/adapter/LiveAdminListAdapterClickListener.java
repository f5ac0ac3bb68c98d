package com.pelvilor.sugar.adapter;

import android.view.View;

/**
 * Forwards each click and its View to the adapter's handler, and holds the adapter strongly.
 */
public final class LiveAdminListAdapterClickListener implements View.OnClickListener {
    private final LiveAdminListAdapter f$0;

    public LiveAdminListAdapterClickListener(LiveAdminListAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveAdminListAdapter._lambda$new$0(f$0, view);
    }
}
