/*
 * Passes an avatar tap on to ActiveAdapter.onAvatarClick, along with the adapter given at
 * construction and the view that was tapped.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ActiveAdapterAvatarClickListener implements View.OnClickListener {
    private final ActiveAdapter adapter;

    public ActiveAdapterAvatarClickListener(ActiveAdapter activeAdapter) {
        this.adapter = activeAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveAdapter.onAvatarClick(this.adapter, view);
    }
}
