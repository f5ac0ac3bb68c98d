package com.pelvilor.main.views;

import io.reactivex.functions.Function;

/**
 * RxJava mapping step. Each Long emission goes to _lambda$initObservable$6, and its return value
 * replaces the emission downstream.
 */
public final class _$$Lambda$MainHomeViewHolder$NBzU6pkormU8Pdeo0HA0eq1tzwU implements Function {
    private final MainHomeViewHolder f$0;

    public _$$Lambda$MainHomeViewHolder$NBzU6pkormU8Pdeo0HA0eq1tzwU(MainHomeViewHolder mainHomeViewHolder) {
        this.f$0 = mainHomeViewHolder;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws Exception {
        return MainHomeViewHolder._lambda$initObservable$6(this.f$0, (Long) obj);
    }
}
