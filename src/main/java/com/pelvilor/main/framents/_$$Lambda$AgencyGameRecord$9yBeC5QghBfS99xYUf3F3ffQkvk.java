/*
 * RxJava Consumer bound to one AgencyGameRecord: each value is cast to String and passed, together
 * with that bound object, to the static _lambda$initObservable$4.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyGameRecord$9yBeC5QghBfS99xYUf3F3ffQkvk implements Consumer {
    /**
     * Set once in the constructor; holding it keeps that AgencyGameRecord reachable as long as
     * this consumer is referenced.
     */
    private final /* synthetic */ AgencyGameRecord f$0;

    public /* synthetic */ _$$Lambda$AgencyGameRecord$9yBeC5QghBfS99xYUf3F3ffQkvk(AgencyGameRecord agencyGameRecord) {
        this.f$0 = agencyGameRecord;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyGameRecord._lambda$initObservable$4(this.f$0, (String) obj);
    }
}
