/*
 * Passes a row tap on to the static MainHomeLiveClassAdapter.onItemClick, along with the adapter
 * given at construction and the view that was tapped, unchanged.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class MainHomeLiveClassAdapterItemClickListener implements View.OnClickListener {
    private final MainHomeLiveClassAdapter adapter;

    public MainHomeLiveClassAdapterItemClickListener(MainHomeLiveClassAdapter mainHomeLiveClassAdapter) {
        this.adapter = mainHomeLiveClassAdapter;
    }

    @Override
    public final void onClick(View view) {
        MainHomeLiveClassAdapter.onItemClick(this.adapter, view);
    }
}
