/*
 * Stateless RxJava Consumer that casts each value to Throwable and forwards it to
 * AgencyGameRecord._lambda$initObservable$10, so a value of any other type fails with
 * ClassCastException.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyGameRecord$9FZXx6nb0oEFC_snqCUuoZXmPDQ implements Consumer {
    /**
     * Nothing is captured, so this one shared instance serves every subscriber.
     */
    public static final /* synthetic */ _$$Lambda$AgencyGameRecord$9FZXx6nb0oEFC_snqCUuoZXmPDQ INSTANCE = new _$$Lambda$AgencyGameRecord$9FZXx6nb0oEFC_snqCUuoZXmPDQ();

    private /* synthetic */ _$$Lambda$AgencyGameRecord$9FZXx6nb0oEFC_snqCUuoZXmPDQ() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyGameRecord._lambda$initObservable$10((Throwable) obj);
    }
}
