package com.pelvilor.main.views;

import io.reactivex.functions.Function;

/**
 * RxJava mapping step. Each Long emission goes to requestFollowLive, and its return value
 * replaces the emission downstream.
 */
public final class MainHomeViewHolderFollowLiveFunction implements Function {
    private final MainHomeViewHolder holder;

    public MainHomeViewHolderFollowLiveFunction(MainHomeViewHolder holder) {
        this.holder = holder;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object tick) throws Exception {
        return MainHomeViewHolder.requestFollowLive(this.holder, (Long) tick);
    }
}
