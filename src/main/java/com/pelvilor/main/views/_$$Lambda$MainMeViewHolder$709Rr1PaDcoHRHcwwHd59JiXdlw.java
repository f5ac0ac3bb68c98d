/*
 * A stateless RxJava Consumer that casts each received object to Throwable and passes it to
 * MainMeViewHolder._lambda$receivingRewardTips$5; the single INSTANCE is shared.
 */
package com.pelvilor.main.views;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$MainMeViewHolder$709Rr1PaDcoHRHcwwHd59JiXdlw implements Consumer {
    public static final _$$Lambda$MainMeViewHolder$709Rr1PaDcoHRHcwwHd59JiXdlw INSTANCE = new _$$Lambda$MainMeViewHolder$709Rr1PaDcoHRHcwwHd59JiXdlw();

    private _$$Lambda$MainMeViewHolder$709Rr1PaDcoHRHcwwHd59JiXdlw() {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        // A value that is not a Throwable throws ClassCastException here.
        MainMeViewHolder._lambda$receivingRewardTips$5((Throwable) obj);
    }
}
