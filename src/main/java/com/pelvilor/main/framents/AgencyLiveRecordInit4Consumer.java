/*
 * Forwards each String from an RxJava stream to AgencyLiveRecord._lambda$initObservable$4,
 * together with the AgencyLiveRecord instance this consumer captured on construction.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyLiveRecordInit4Consumer implements Consumer {
    private final AgencyLiveRecord f$0;

    public AgencyLiveRecordInit4Consumer(AgencyLiveRecord agencyLiveRecord) {
        this.f$0 = agencyLiveRecord;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyLiveRecord._lambda$initObservable$4(this.f$0, (String) obj);
    }
}
