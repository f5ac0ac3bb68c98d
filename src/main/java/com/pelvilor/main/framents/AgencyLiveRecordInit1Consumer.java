/*
 * Delivers each String from an RxJava stream to AgencyLiveRecord._lambda$initObservable$1, paired
 * with the AgencyLiveRecord instance captured at construction.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyLiveRecordInit1Consumer implements Consumer {
    private final AgencyLiveRecord f$0;

    public AgencyLiveRecordInit1Consumer(AgencyLiveRecord agencyLiveRecord) {
        this.f$0 = agencyLiveRecord;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyLiveRecord._lambda$initObservable$1(this.f$0, (String) obj);
    }
}
