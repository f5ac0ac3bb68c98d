/*
 * An EventListener for MainHomeNearViewHolder that hands each argument array, as delivered, to
 * MainHomeNearViewHolder._lambda$init$3 together with the holder captured at construction.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.interfaces.EventListener;

public final class _$$Lambda$MainHomeNearViewHolder$3iDvoUYy0gqdXjsFzqGKmypjW8U implements EventListener {
    private final MainHomeNearViewHolder f$0;

    public _$$Lambda$MainHomeNearViewHolder$3iDvoUYy0gqdXjsFzqGKmypjW8U(MainHomeNearViewHolder mainHomeNearViewHolder) {
        this.f$0 = mainHomeNearViewHolder;
    }

    @Override // com.pelvilor.common.interfaces.EventListener
    public final void onCallBack(Object[] objArr) {
        // The arguments are not inspected here; an empty or null array reaches the delegate
        // unchanged.
        MainHomeNearViewHolder._lambda$init$3(this.f$0, objArr);
    }
}
