/*
 * Stateless RxJava Consumer that casts each value to Throwable and hands it to
 * AgencyGameRecord._lambda$initObservable$5; a non-Throwable value throws ClassCastException at
 * the cast.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyGameRecord$ABYYrxltWTbgsdn6o2Xn9ii07_I implements Consumer {
    /**
     * With no captured state, one instance is enough, and the private constructor keeps it the
     * only one.
     */
    public static final /* synthetic */ _$$Lambda$AgencyGameRecord$ABYYrxltWTbgsdn6o2Xn9ii07_I INSTANCE = new _$$Lambda$AgencyGameRecord$ABYYrxltWTbgsdn6o2Xn9ii07_I();

    private /* synthetic */ _$$Lambda$AgencyGameRecord$ABYYrxltWTbgsdn6o2Xn9ii07_I() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyGameRecord._lambda$initObservable$5((Throwable) obj);
    }
}
