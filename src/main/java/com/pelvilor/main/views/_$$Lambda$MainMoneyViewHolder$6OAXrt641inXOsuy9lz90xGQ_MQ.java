/*
 * An EventListener for MainMoneyViewHolder that forwards each callback's argument array,
 * unchanged, to MainMoneyViewHolder._lambda$init$0 together with the holder captured at
 * construction.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.interfaces.EventListener;

public final class _$$Lambda$MainMoneyViewHolder$6OAXrt641inXOsuy9lz90xGQ_MQ implements EventListener {
    private final MainMoneyViewHolder f$0;

    public _$$Lambda$MainMoneyViewHolder$6OAXrt641inXOsuy9lz90xGQ_MQ(MainMoneyViewHolder mainMoneyViewHolder) {
        this.f$0 = mainMoneyViewHolder;
    }

    @Override // com.pelvilor.common.interfaces.EventListener
    public final void onCallBack(Object[] objArr) {
        // The arguments are neither checked nor cast here.
        MainMoneyViewHolder._lambda$init$0(this.f$0, objArr);
    }
}
