package com.pelvilor.main.views;

import io.reactivex.functions.Function;

/**
 * RxJava mapping step for Long emissions. Whatever _lambda$initObservable$5 returns becomes the
 * next value in the chain.
 */
public final class _$$Lambda$MainHomeViewHolder$rAbNtCa3_G_40TwNvbkAEdO_evc implements Function {
    private final MainHomeViewHolder f$0;

    public _$$Lambda$MainHomeViewHolder$rAbNtCa3_G_40TwNvbkAEdO_evc(MainHomeViewHolder mainHomeViewHolder) {
        this.f$0 = mainHomeViewHolder;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws Exception {
        return MainHomeViewHolder._lambda$initObservable$5(this.f$0, (Long) obj);
    }
}
