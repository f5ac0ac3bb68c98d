/*
 * Passes a tap on to ActiveAdapter.onItemClick, along with the adapter fixed at construction and
 * the tapped view, which tells rows apart.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class ActiveAdapterItemClickListener implements View.OnClickListener {
    private final ActiveAdapter adapter;

    public ActiveAdapterItemClickListener(ActiveAdapter activeAdapter) {
        this.adapter = activeAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActiveAdapter.onItemClick(this.adapter, view);
    }
}
