package com.pelvilor.main.views;

import io.reactivex.functions.Consumer;

/**
 * RxJava Consumer for Long emissions. Each value reaches onNoticeSecondsLeft together with
 * the holder captured at construction.
 */
public final class MainHomeViewHolderNoticeTickConsumer implements Consumer {
    private final MainHomeViewHolder holder;

    public MainHomeViewHolderNoticeTickConsumer(MainHomeViewHolder holder) {
        this.holder = holder;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object secondsLeft) throws Exception {
        MainHomeViewHolder.onNoticeSecondsLeft(this.holder, (Long) secondsLeft);
    }
}
