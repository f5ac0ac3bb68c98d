/*
 * Sends RxJava errors to AgencyLiveRecord._lambda$initObservable$7, casting each received object
 * to Throwable.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyLiveRecordInit7ErrorConsumer implements Consumer {
    /**
     * Holds no fields, so one shared instance serves every subscription.
     */
    public static final AgencyLiveRecordInit7ErrorConsumer INSTANCE = new AgencyLiveRecordInit7ErrorConsumer();

    private AgencyLiveRecordInit7ErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyLiveRecord._lambda$initObservable$7((Throwable) obj);
    }
}
