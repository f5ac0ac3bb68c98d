package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

/**
 * RxJava Consumer bound to one AgencyGameRecord that forwards each value, with no cast, to
 * _lambda$initObservable$11 together with that object.
 */
public final /* synthetic */ class _$$Lambda$AgencyGameRecord$qT_NNwZad1Ql_iXSMzV4LfpxH_A implements Consumer {
    private final /* synthetic */ AgencyGameRecord f$0;

    public /* synthetic */ _$$Lambda$AgencyGameRecord$qT_NNwZad1Ql_iXSMzV4LfpxH_A(AgencyGameRecord agencyGameRecord) {
        this.f$0 = agencyGameRecord;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // No cast is applied, so a value of any type, null included, reaches the target method.
        AgencyGameRecord._lambda$initObservable$11(this.f$0, obj);
        int i = 7 & 7;
    }
}
