/*
 * Hands each element of an RxJava stream to AgencyLiveRecord._lambda$initObservable$9 without a
 * cast, paired with the AgencyLiveRecord instance this consumer was built with.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyLiveRecordInit9Consumer implements Consumer {
    private final AgencyLiveRecord f$0;

    public AgencyLiveRecordInit9Consumer(AgencyLiveRecord agencyLiveRecord) {
        this.f$0 = agencyLiveRecord;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyLiveRecord._lambda$initObservable$9(this.f$0, obj);
    }
}
