/*
 * An EventListener for MainHomeHotViewHolder that passes each callback's argument array, as
 * received, to MainHomeHotViewHolder._lambda$init$2 along with the holder captured at
 * construction.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.interfaces.EventListener;

public final class _$$Lambda$MainHomeHotViewHolder$2qvTtjxTpzbWmCBXpEwyz2s6bSQ implements EventListener {
    private final MainHomeHotViewHolder f$0;

    public _$$Lambda$MainHomeHotViewHolder$2qvTtjxTpzbWmCBXpEwyz2s6bSQ(MainHomeHotViewHolder mainHomeHotViewHolder) {
        this.f$0 = mainHomeHotViewHolder;
    }

    @Override // com.pelvilor.common.interfaces.EventListener
    public final void onCallBack(Object[] objArr) {
        // No casting happens here, so argument types are checked only by the delegate.
        MainHomeHotViewHolder._lambda$init$2(this.f$0, objArr);
    }
}
