/*
 * Forwards a click on an item to MainMeAdapter.onItemClick, passing the adapter given at
 * construction and the clicked view.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class MainMeAdapterItemClickListener implements View.OnClickListener {
    private final MainMeAdapter adapter;

    public MainMeAdapterItemClickListener(MainMeAdapter mainMeAdapter) {
        this.adapter = mainMeAdapter;
    }

    @Override
    public final void onClick(View view) {
        MainMeAdapter.onItemClick(this.adapter, view);
    }
}
