/*
 * Maps each stream element, passed on without any cast, through
 * AgencyLiveRecord._lambda$initObservable$6 with the captured AgencyLiveRecord, and returns
 * whatever that method produces.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class AgencyLiveRecordInit6Function implements Function {
    private final AgencyLiveRecord f$0;

    public AgencyLiveRecordInit6Function(AgencyLiveRecord agencyLiveRecord) {
        this.f$0 = agencyLiveRecord;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return AgencyLiveRecord._lambda$initObservable$6(this.f$0, obj);
    }
}
