/*
 * Passes a row tap on to the static MainHomeFollowAdapter.onItemClick, along with the adapter
 * given at construction and the view that was tapped, unchanged.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class MainHomeFollowAdapterItemClickListener implements View.OnClickListener {
    private final MainHomeFollowAdapter adapter;

    public MainHomeFollowAdapterItemClickListener(MainHomeFollowAdapter mainHomeFollowAdapter) {
        this.adapter = mainHomeFollowAdapter;
    }

    @Override
    public final void onClick(View view) {
        MainHomeFollowAdapter.onItemClick(this.adapter, view);
    }
}
