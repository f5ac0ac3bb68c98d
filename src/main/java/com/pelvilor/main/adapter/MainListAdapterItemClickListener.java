/*
 * Forwards a click on a main-list item to MainListAdapter.onItemClick, passing the adapter given
 * at construction and the clicked view.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class MainListAdapterItemClickListener implements View.OnClickListener {
    private final MainListAdapter adapter;

    public MainListAdapterItemClickListener(MainListAdapter mainListAdapter) {
        this.adapter = mainListAdapter;
    }

    @Override
    public final void onClick(View view) {
        MainListAdapter.onItemClick(this.adapter, view);
    }
}
