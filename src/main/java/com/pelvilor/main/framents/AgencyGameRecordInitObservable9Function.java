/*
 * An RxJava Function that maps each item, untyped and uncast, through
 * AgencyGameRecord._lambda$initObservable$9 together with the record object captured at
 * construction.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class AgencyGameRecordInitObservable9Function implements Function {
    private final AgencyGameRecord f$0;

    public AgencyGameRecordInitObservable9Function(AgencyGameRecord agencyGameRecord) {
        this.f$0 = agencyGameRecord;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // The result is returned unchanged as the mapped value.
        return AgencyGameRecord._lambda$initObservable$9(this.f$0, obj);
    }
}
