/*
 * An EventListener for MainGameViewHolder that forwards every callback's argument array,
 * untouched, to MainGameViewHolder._lambda$initEvent$2 together with the holder captured at
 * construction.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.interfaces.EventListener;

public final class _$$Lambda$MainGameViewHolder$yFS5xsOXbgeA4NyEc18FlYDbxOo implements EventListener {
    private final MainGameViewHolder f$0;

    public _$$Lambda$MainGameViewHolder$yFS5xsOXbgeA4NyEc18FlYDbxOo(MainGameViewHolder mainGameViewHolder) {
        this.f$0 = mainGameViewHolder;
    }

    @Override // com.pelvilor.common.interfaces.EventListener
    public final void onCallBack(Object[] objArr) {
        // Elements are not checked or cast here; the delegate reads them.
        MainGameViewHolder._lambda$initEvent$2(this.f$0, objArr);
    }
}
