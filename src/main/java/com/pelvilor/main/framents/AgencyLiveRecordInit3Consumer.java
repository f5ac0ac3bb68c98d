/*
 * Hands each String emitted by an RxJava stream to AgencyLiveRecord._lambda$initObservable$3,
 * along with the AgencyLiveRecord stored when this consumer was created.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyLiveRecordInit3Consumer implements Consumer {
    private final AgencyLiveRecord f$0;

    public AgencyLiveRecordInit3Consumer(AgencyLiveRecord agencyLiveRecord) {
        this.f$0 = agencyLiveRecord;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyLiveRecord._lambda$initObservable$3(this.f$0, (String) obj);
    }
}
