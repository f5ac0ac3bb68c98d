/*
 * An RxJava Consumer for MainMeViewHolder that casts each emitted value to Boolean and passes it,
 * with the captured holder, to MainMeViewHolder._lambda$receivingRewardTips$4.
 */
package com.pelvilor.main.views;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$MainMeViewHolder$BFhbRQ3xhIbP4qqKRAUegNycZFU implements Consumer {
    private final MainMeViewHolder f$0;

    public _$$Lambda$MainMeViewHolder$BFhbRQ3xhIbP4qqKRAUegNycZFU(MainMeViewHolder mainMeViewHolder) {
        this.f$0 = mainMeViewHolder;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        // A non-Boolean emission throws ClassCastException here.
        MainMeViewHolder._lambda$receivingRewardTips$4(this.f$0, (Boolean) obj);
    }
}
