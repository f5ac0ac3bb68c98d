/*
 * Passes an avatar tap on to the static MainListAdapter.onAvatarClick, along with the adapter
 * given at construction and the view that was tapped.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class MainListAdapterAvatarClickListener implements View.OnClickListener {
    private final MainListAdapter adapter;

    public MainListAdapterAvatarClickListener(MainListAdapter mainListAdapter) {
        this.adapter = mainListAdapter;
    }

    @Override
    public final void onClick(View view) {
        MainListAdapter.onAvatarClick(this.adapter, view);
    }
}
