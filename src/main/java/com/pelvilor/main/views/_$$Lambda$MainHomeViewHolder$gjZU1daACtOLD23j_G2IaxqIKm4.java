package com.pelvilor.main.views;

import io.reactivex.functions.Consumer;

/**
 * RxJava Consumer for Long emissions. Each value reaches _lambda$initObservable$7 together with
 * the holder captured at construction.
 */
public final class _$$Lambda$MainHomeViewHolder$gjZU1daACtOLD23j_G2IaxqIKm4 implements Consumer {
    private final MainHomeViewHolder f$0;

    public _$$Lambda$MainHomeViewHolder$gjZU1daACtOLD23j_G2IaxqIKm4(MainHomeViewHolder mainHomeViewHolder) {
        this.f$0 = mainHomeViewHolder;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        MainHomeViewHolder._lambda$initObservable$7(this.f$0, (Long) obj);
    }
}
