/*
 * Forwards each click to LiveUserAdapter.onAvatarClick, handing over the adapter given at
 * construction and the clicked view.
 */
package com.pelvilor.sugar.adapter;

import android.view.View;

public final class LiveUserAdapterClickListener implements View.OnClickListener {
    private final LiveUserAdapter adapter;

    public LiveUserAdapterClickListener(LiveUserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LiveUserAdapter.onAvatarClick(adapter, view);
    }
}
