/*
 * Item click listener for the rooms of MainHomeFollowViewHolder, handing the clicked room, its
 * position and the list to onLiveClick.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.interfaces.OnItemClickListener;

import java.util.List;

public final class MainHomeFollowViewHolderLiveClickListener implements OnItemClickListener {
    private final MainHomeFollowViewHolder holder;
    /**
     * Held by reference, so onLiveClick sees the list object as it stands at click time, not a
     * copy made at construction.
     */
    private final List list;

    public MainHomeFollowViewHolderLiveClickListener(MainHomeFollowViewHolder holder, List list) {
        this.holder = holder;
        this.list = list;
    }

    @Override // com.pelvilor.common.interfaces.OnItemClickListener
    public final void onItemClick(Object bean, int position) {
        // An item that is not a LiveBean throws ClassCastException here, before onLiveClick runs.
        MainHomeFollowViewHolder.onLiveClick(this.holder, this.list, (LiveBean) bean, position);
    }
}
