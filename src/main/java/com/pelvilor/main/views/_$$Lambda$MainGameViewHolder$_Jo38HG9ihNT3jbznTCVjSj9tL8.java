/*
 * An EventListener that hands each callback's argument array, unchanged, to
 * MainGameViewHolder._lambda$initEvent$3 along with the holder captured at construction.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.interfaces.EventListener;

public final class _$$Lambda$MainGameViewHolder$_Jo38HG9ihNT3jbznTCVjSj9tL8 implements EventListener {
    private final MainGameViewHolder f$0;

    public _$$Lambda$MainGameViewHolder$_Jo38HG9ihNT3jbznTCVjSj9tL8(MainGameViewHolder mainGameViewHolder) {
        this.f$0 = mainGameViewHolder;
    }

    @Override // com.pelvilor.common.interfaces.EventListener
    public final void onCallBack(Object[] objArr) {
        // The array arrives as delivered, so its length and element types are whatever the event
        // sender supplied.
        MainGameViewHolder._lambda$initEvent$3(this.f$0, objArr);
    }
}
