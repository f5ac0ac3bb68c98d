/*
 * Passes every element of an RxJava stream, without a cast, to
 * AgencyLiveRecord._lambda$initObservable$8, along with the AgencyLiveRecord captured at
 * construction.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyLiveRecordInit8Consumer implements Consumer {
    private final AgencyLiveRecord f$0;

    public AgencyLiveRecordInit8Consumer(AgencyLiveRecord agencyLiveRecord) {
        this.f$0 = agencyLiveRecord;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyLiveRecord._lambda$initObservable$8(this.f$0, obj);
    }
}
