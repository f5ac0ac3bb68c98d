package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

/**
 * RxJava Consumer that carries one AgencyGameRecord and passes each value, cast to Integer, with
 * it to _lambda$initObservable$15.
 */
public final /* synthetic */ class _$$Lambda$AgencyGameRecord$Cz8cqq79yC9HhRF6dwsGpEeDlxg implements Consumer {
    private final /* synthetic */ AgencyGameRecord f$0;

    public /* synthetic */ _$$Lambda$AgencyGameRecord$Cz8cqq79yC9HhRF6dwsGpEeDlxg(AgencyGameRecord agencyGameRecord) {
        this.f$0 = agencyGameRecord;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // A null value passes the Integer cast unchanged; any other type throws ClassCastException
        // here.
        AgencyGameRecord._lambda$initObservable$15(this.f$0, (Integer) obj);
    }
}
