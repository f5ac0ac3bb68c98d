package com.pelvilor.main.views;

import com.pelvilor.common.interfaces.EventListener;

/**
 * Event callback for MainHomeFollowViewHolder. It holds the holder from construction and passes
 * the event's Object[] through unchanged.
 */
public final class _$$Lambda$MainHomeFollowViewHolder$PYk38tGzjxjl35I47QjlHITyatI implements EventListener {
    private final MainHomeFollowViewHolder f$0;

    public _$$Lambda$MainHomeFollowViewHolder$PYk38tGzjxjl35I47QjlHITyatI(MainHomeFollowViewHolder mainHomeFollowViewHolder) {
        this.f$0 = mainHomeFollowViewHolder;
    }

    @Override // com.pelvilor.common.interfaces.EventListener
    public final void onCallBack(Object[] objArr) {
        MainHomeFollowViewHolder._lambda$init$0(this.f$0, objArr);
    }
}
