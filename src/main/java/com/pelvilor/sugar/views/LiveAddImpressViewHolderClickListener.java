/*
 * Routes each click on the view it is attached to into
 * LiveAddImpressViewHolder.onInitRecyclerViewClick, along with the holder captured at construction
 * and the clicked view.
 */
package com.pelvilor.sugar.views;

import android.view.View;

public final class LiveAddImpressViewHolderClickListener implements View.OnClickListener {

    private final LiveAddImpressViewHolder holder;

    public LiveAddImpressViewHolderClickListener(LiveAddImpressViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        LiveAddImpressViewHolder.onInitRecyclerViewClick(holder, v);
    }
}
