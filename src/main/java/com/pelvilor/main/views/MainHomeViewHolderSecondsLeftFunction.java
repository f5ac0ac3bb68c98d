package com.pelvilor.main.views;

import io.reactivex.functions.Function;

/**
 * RxJava mapping step for Long emissions. Whatever toSecondsLeft returns becomes the
 * next value in the chain.
 */
public final class MainHomeViewHolderSecondsLeftFunction implements Function {
    private final MainHomeViewHolder holder;

    public MainHomeViewHolderSecondsLeftFunction(MainHomeViewHolder holder) {
        this.holder = holder;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object tick) throws Exception {
        return MainHomeViewHolder.toSecondsLeft(this.holder, (Long) tick);
    }
}
