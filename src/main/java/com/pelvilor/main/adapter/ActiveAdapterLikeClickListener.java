/*
 * Passes a tap on to ActiveAdapter.onLikeClick, along with the adapter fixed at construction and
 * the tapped view, which tells rows apart.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ActiveAdapterLikeClickListener implements View.OnClickListener {
    private final ActiveAdapter adapter;

    public ActiveAdapterLikeClickListener(ActiveAdapter activeAdapter) {
        this.adapter = activeAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveAdapter.onLikeClick(this.adapter, view);
    }
}
