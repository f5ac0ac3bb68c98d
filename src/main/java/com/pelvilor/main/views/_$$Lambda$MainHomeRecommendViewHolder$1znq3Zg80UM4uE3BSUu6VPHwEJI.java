/*
 * An EventListener for MainHomeRecommendViewHolder that passes each callback's argument array,
 * unchanged, to MainHomeRecommendViewHolder._lambda$init$1 with the holder captured at
 * construction.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.interfaces.EventListener;

public final class _$$Lambda$MainHomeRecommendViewHolder$1znq3Zg80UM4uE3BSUu6VPHwEJI implements EventListener {
    private final MainHomeRecommendViewHolder f$0;

    public _$$Lambda$MainHomeRecommendViewHolder$1znq3Zg80UM4uE3BSUu6VPHwEJI(MainHomeRecommendViewHolder mainHomeRecommendViewHolder) {
        this.f$0 = mainHomeRecommendViewHolder;
    }

    @Override // com.pelvilor.common.interfaces.EventListener
    public final void onCallBack(Object[] objArr) {
        // The arguments are neither validated nor cast here; the delegate interprets them.
        MainHomeRecommendViewHolder._lambda$init$1(this.f$0, objArr);
    }
}
