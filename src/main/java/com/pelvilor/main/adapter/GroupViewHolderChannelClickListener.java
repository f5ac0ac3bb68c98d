/*
 * Passes a tap on to GroupAdapter.Vh.onChannelClick, along with the holder given at construction
 * and the view that was tapped.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class GroupViewHolderChannelClickListener implements View.OnClickListener {
    private final GroupAdapter.Vh holder;

    public GroupViewHolderChannelClickListener(GroupAdapter.Vh holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        GroupAdapter.Vh.onChannelClick(this.holder, view);
    }
}
