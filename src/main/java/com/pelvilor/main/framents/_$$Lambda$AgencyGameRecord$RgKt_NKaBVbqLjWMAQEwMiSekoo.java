/*
 * Stateless RxJava Consumer that casts each value to Throwable and forwards it to
 * AgencyGameRecord._lambda$initObservable$13; other value types fail at the cast.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyGameRecord$RgKt_NKaBVbqLjWMAQEwMiSekoo implements Consumer {
    /**
     * Holds no per-call state, so this single instance is reused wherever the consumer is needed.
     */
    public static final /* synthetic */ _$$Lambda$AgencyGameRecord$RgKt_NKaBVbqLjWMAQEwMiSekoo INSTANCE = new _$$Lambda$AgencyGameRecord$RgKt_NKaBVbqLjWMAQEwMiSekoo();

    private /* synthetic */ _$$Lambda$AgencyGameRecord$RgKt_NKaBVbqLjWMAQEwMiSekoo() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyGameRecord._lambda$initObservable$13((Throwable) obj);
    }
}
