/*
 * An EventListener that forwards each argument array, unchanged, to
 * MainHomeRecommendViewHolder._lambda$init$2 together with the holder captured at construction.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.interfaces.EventListener;

public final class _$$Lambda$MainHomeRecommendViewHolder$JZMPWl7jElhdwUHYjZK_V9WC_c8 implements EventListener {
    private final MainHomeRecommendViewHolder f$0;

    public _$$Lambda$MainHomeRecommendViewHolder$JZMPWl7jElhdwUHYjZK_V9WC_c8(MainHomeRecommendViewHolder mainHomeRecommendViewHolder) {
        this.f$0 = mainHomeRecommendViewHolder;
    }

    @Override // com.pelvilor.common.interfaces.EventListener
    public final void onCallBack(Object[] objArr) {
        // The array's length and element types are whatever the sender supplied; this class checks
        // neither.
        MainHomeRecommendViewHolder._lambda$init$2(this.f$0, objArr);
    }
}
