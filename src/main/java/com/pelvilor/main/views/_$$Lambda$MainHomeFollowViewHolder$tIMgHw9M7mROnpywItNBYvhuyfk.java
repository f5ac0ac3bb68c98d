package com.pelvilor.main.views;

import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.interfaces.OnItemClickListener;

import java.util.List;

/**
 * Item click listener that captures the list given when it was built. Clicks use that list
 * reference, so assigning a new list to the holder later does not reach this listener.
 */
public final class _$$Lambda$MainHomeFollowViewHolder$tIMgHw9M7mROnpywItNBYvhuyfk implements OnItemClickListener {
    private final MainHomeFollowViewHolder f$0;
    private final List f$1;

    public _$$Lambda$MainHomeFollowViewHolder$tIMgHw9M7mROnpywItNBYvhuyfk(MainHomeFollowViewHolder mainHomeFollowViewHolder, List list) {
        this.f$0 = mainHomeFollowViewHolder;
        this.f$1 = list;
    }

    @Override // com.pelvilor.common.interfaces.OnItemClickListener
    public final void onItemClick(Object obj, int i) {
        MainHomeFollowViewHolder._lambda$updateRecyclerView$1(this.f$0, this.f$1, (LiveBean) obj, i);
    }
}
