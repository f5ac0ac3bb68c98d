package com.pelvilor.main.views;

import android.view.View;

/**
 * Click listener for a MainListViewHolderTabAdapter title view. It stores the title index from
 * construction so each title reports its own position.
 */
public final class MainListViewHolderTabClickListener implements View.OnClickListener {
    private final MainListViewHolderTabAdapter adapter;
    private final int index;

    public MainListViewHolderTabClickListener(MainListViewHolderTabAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        MainListViewHolderTabAdapter.onTabClick(this.adapter, this.index, view);
    }
}
