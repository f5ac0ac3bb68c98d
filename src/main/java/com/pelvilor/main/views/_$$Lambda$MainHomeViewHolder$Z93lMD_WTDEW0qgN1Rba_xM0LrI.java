package com.pelvilor.main.views;

import io.reactivex.functions.Consumer;

/**
 * RxJava Consumer that passes each emitted value, uncast, to
 * MainHomeViewHolder._lambda$initObservable$2 with the captured holder.
 */
public final class _$$Lambda$MainHomeViewHolder$Z93lMD_WTDEW0qgN1Rba_xM0LrI implements Consumer {
    private final MainHomeViewHolder f$0;

    public _$$Lambda$MainHomeViewHolder$Z93lMD_WTDEW0qgN1Rba_xM0LrI(MainHomeViewHolder mainHomeViewHolder) {
        this.f$0 = mainHomeViewHolder;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        MainHomeViewHolder._lambda$initObservable$2(this.f$0, obj);
    }
}
