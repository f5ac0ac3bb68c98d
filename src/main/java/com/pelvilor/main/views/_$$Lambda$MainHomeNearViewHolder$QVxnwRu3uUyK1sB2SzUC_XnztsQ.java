/*
 * Item-click adapter for MainHomeNearViewHolder. The clicked item is cast to StringBean and
 * passed, with its position and the captured holder, to MainHomeNearViewHolder._lambda$onClick$6.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.bean.StringBean;
import com.pelvilor.common.interfaces.OnItemClickListener;

public final class _$$Lambda$MainHomeNearViewHolder$QVxnwRu3uUyK1sB2SzUC_XnztsQ implements OnItemClickListener {
    private final MainHomeNearViewHolder f$0;

    public _$$Lambda$MainHomeNearViewHolder$QVxnwRu3uUyK1sB2SzUC_XnztsQ(MainHomeNearViewHolder mainHomeNearViewHolder) {
        this.f$0 = mainHomeNearViewHolder;
    }

    @Override // com.pelvilor.common.interfaces.OnItemClickListener
    public final void onItemClick(Object obj, int i) {
        // A non-StringBean item throws ClassCastException before the delegate runs.
        MainHomeNearViewHolder._lambda$onClick$6(this.f$0, (StringBean) obj, i);
    }
}
