/*
 * RxJava Consumer carrying one AgencyGameRecord; each value is passed uncast, along with that
 * object, to the static _lambda$initObservable$12.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyGameRecord$xniPl4vjGwYHFiRyR140CoYgtuM implements Consumer {
    private final /* synthetic */ AgencyGameRecord f$0;

    public /* synthetic */ _$$Lambda$AgencyGameRecord$xniPl4vjGwYHFiRyR140CoYgtuM(AgencyGameRecord agencyGameRecord) {
        this.f$0 = agencyGameRecord;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Without a cast, any value type is accepted and handed on as is.
        AgencyGameRecord._lambda$initObservable$12(this.f$0, obj);
    }
}
