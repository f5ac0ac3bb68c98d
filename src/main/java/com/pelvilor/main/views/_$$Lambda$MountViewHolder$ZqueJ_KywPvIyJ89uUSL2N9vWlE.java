/*
 * An EventListener for MountViewHolder that passes each argument array, as received, to
 * MountViewHolder._lambda$init$0 together with the holder captured at construction.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.interfaces.EventListener;

public final class _$$Lambda$MountViewHolder$ZqueJ_KywPvIyJ89uUSL2N9vWlE implements EventListener {
    private final MountViewHolder f$0;

    public _$$Lambda$MountViewHolder$ZqueJ_KywPvIyJ89uUSL2N9vWlE(MountViewHolder mountViewHolder) {
        this.f$0 = mountViewHolder;
    }

    @Override // com.pelvilor.common.interfaces.EventListener
    public final void onCallBack(Object[] objArr) {
        // The array is passed through without checks, so the delegate alone interprets it.
        MountViewHolder._lambda$init$0(this.f$0, objArr);
    }
}
