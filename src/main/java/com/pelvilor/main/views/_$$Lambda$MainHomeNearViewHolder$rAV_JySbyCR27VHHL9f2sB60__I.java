/*
 * Item-click adapter for MainHomeNearViewHolder that casts the clicked item to StringBean and
 * passes it, its position and the captured holder to MainHomeNearViewHolder._lambda$null$1.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.bean.StringBean;
import com.pelvilor.common.interfaces.OnItemClickListener;

public final class _$$Lambda$MainHomeNearViewHolder$rAV_JySbyCR27VHHL9f2sB60__I implements OnItemClickListener {
    private final MainHomeNearViewHolder f$0;

    public _$$Lambda$MainHomeNearViewHolder$rAV_JySbyCR27VHHL9f2sB60__I(MainHomeNearViewHolder mainHomeNearViewHolder) {
        this.f$0 = mainHomeNearViewHolder;
    }

    @Override // com.pelvilor.common.interfaces.OnItemClickListener
    public final void onItemClick(Object obj, int i) {
        // A non-StringBean item throws ClassCastException here.
        MainHomeNearViewHolder._lambda$null$1(this.f$0, (StringBean) obj, i);
    }
}
