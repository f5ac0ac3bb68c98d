/*
 * Passes a tap on to ActiveAdapter.onMoreClick, along with the adapter fixed at construction and
 * the tapped view, which tells rows apart.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ActiveAdapterMoreClickListener implements View.OnClickListener {
    private final ActiveAdapter adapter;

    public ActiveAdapterMoreClickListener(ActiveAdapter activeAdapter) {
        this.adapter = activeAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveAdapter.onMoreClick(this.adapter, view);
    }
}
