/*
 * An item-click adapter that captures a MainHomeNearViewHolder and a second OnItemClickListener.
 * On each click it casts the item to StringBean and passes the holder, that listener, the item and
 * its position to MainHomeNearViewHolder._lambda$setList$4.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.bean.StringBean;
import com.pelvilor.common.interfaces.OnItemClickListener;

public final class _$$Lambda$MainHomeNearViewHolder$Ea_eoGvngWhBXFIRInapZwLQ4GU implements OnItemClickListener {
    private final MainHomeNearViewHolder f$0;
    /**
     * Captured at construction and handed to the delegate alongside the holder on every click;
     * this class never calls it directly.
     */
    private final OnItemClickListener f$1;

    public _$$Lambda$MainHomeNearViewHolder$Ea_eoGvngWhBXFIRInapZwLQ4GU(MainHomeNearViewHolder mainHomeNearViewHolder, OnItemClickListener onItemClickListener) {
        this.f$0 = mainHomeNearViewHolder;
        this.f$1 = onItemClickListener;
    }

    @Override // com.pelvilor.common.interfaces.OnItemClickListener
    public final void onItemClick(Object obj, int i) {
        MainHomeNearViewHolder._lambda$setList$4(this.f$0, this.f$1, (StringBean) obj, i);
    }
}
