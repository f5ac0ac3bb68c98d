/*
 * Routes item clicks to MainHomeNearViewHolder._lambda$onClick$8, passing the holder captured at
 * construction, the item cast to StringBean, and its position.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.bean.StringBean;
import com.pelvilor.common.interfaces.OnItemClickListener;

public final class _$$Lambda$MainHomeNearViewHolder$_sadYTczL6WVEAxSvAEyD_ZCi90 implements OnItemClickListener {
    private final MainHomeNearViewHolder f$0;

    public _$$Lambda$MainHomeNearViewHolder$_sadYTczL6WVEAxSvAEyD_ZCi90(MainHomeNearViewHolder mainHomeNearViewHolder) {
        this.f$0 = mainHomeNearViewHolder;
    }

    @Override // com.pelvilor.common.interfaces.OnItemClickListener
    public final void onItemClick(Object obj, int i) {
        // A wrong item type fails here with ClassCastException.
        MainHomeNearViewHolder._lambda$onClick$8(this.f$0, (StringBean) obj, i);
    }
}
