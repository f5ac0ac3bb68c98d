/*
 * Click listener for one indicator title of AbsMainHomeParentViewHolder.
 */
package com.pelvilor.main.views;

import android.view.View;

public final class AbsMainHomeParentViewHolderTitleClickListener implements View.OnClickListener {
    private final AbsMainHomeParentViewHolder holder;
    /**
     * The title's place, fixed at construction, so each title reports its own index with the
     * clicked view to onIndicatorTitleClick.
     */
    private final int index;

    public AbsMainHomeParentViewHolderTitleClickListener(AbsMainHomeParentViewHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        AbsMainHomeParentViewHolder.onIndicatorTitleClick(this.holder, this.index, view);
    }
}
