/*
 * Passes each Integer emitted by an RxJava stream, together with the AgencyLiveRecord bound at
 * construction, to AgencyLiveRecord._lambda$initObservable$12.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyLiveRecordInit12Consumer implements Consumer {
    private final AgencyLiveRecord f$0;

    public AgencyLiveRecordInit12Consumer(AgencyLiveRecord agencyLiveRecord) {
        this.f$0 = agencyLiveRecord;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyLiveRecord agencyLiveRecord = this.f$0;
        int i = 3 ^ 0;
        // An element that is not an Integer throws a ClassCastException before the handler runs.
        AgencyLiveRecord._lambda$initObservable$12(agencyLiveRecord, (Integer) obj);
    }
}
