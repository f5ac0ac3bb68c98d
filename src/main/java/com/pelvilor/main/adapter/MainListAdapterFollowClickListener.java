/*
 * Passes a tap on to the static MainListAdapter.onFollowClick, along with the adapter given at
 * construction and the view that was tapped.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class MainListAdapterFollowClickListener implements View.OnClickListener {
    private final MainListAdapter adapter;

    public MainListAdapterFollowClickListener(MainListAdapter mainListAdapter) {
        this.adapter = mainListAdapter;
    }

    @Override
    public final void onClick(View view) {
        MainListAdapter.onFollowClick(this.adapter, view);
    }
}
