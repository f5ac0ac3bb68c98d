/*
 * Forwards item clicks to MainHomeNearViewHolder._lambda$onClick$7 with the holder captured at
 * construction, the item cast to StringBean, and the clicked position.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.bean.StringBean;
import com.pelvilor.common.interfaces.OnItemClickListener;

public final class _$$Lambda$MainHomeNearViewHolder$vjjxXacszwupvSwmqBFnM6InEJw implements OnItemClickListener {
    private final MainHomeNearViewHolder f$0;

    public _$$Lambda$MainHomeNearViewHolder$vjjxXacszwupvSwmqBFnM6InEJw(MainHomeNearViewHolder mainHomeNearViewHolder) {
        this.f$0 = mainHomeNearViewHolder;
    }

    @Override // com.pelvilor.common.interfaces.OnItemClickListener
    public final void onItemClick(Object obj, int i) {
        // A wrong item type throws ClassCastException before the delegate is reached.
        MainHomeNearViewHolder._lambda$onClick$7(this.f$0, (StringBean) obj, i);
    }
}
