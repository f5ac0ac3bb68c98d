/*
 * Click listener for one title of MainHomeViewHolder.
 */
package com.pelvilor.main.views;

import android.view.View;

public final class MainHomeViewHolderTitleClickListener implements View.OnClickListener {
    private final MainHomeViewHolder holder;
    private final int index;

    public MainHomeViewHolderTitleClickListener(MainHomeViewHolder holder, int index) {
        this.holder = holder;
        // Fixed at construction, so onTitleClick learns which title was pressed as well as the
        // clicked view.
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        MainHomeViewHolder.onTitleClick(this.holder, this.index, view);
    }
}
