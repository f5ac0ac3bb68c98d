/*
 * Sends RxJava errors to AgencyLiveRecordMore._lambda$initObservable$2, casting each received
 * object to Throwable.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyLiveRecordMoreInitErrorConsumer implements Consumer {
    /**
     * Has no fields, so a single shared instance serves all callers.
     */
    public static final AgencyLiveRecordMoreInitErrorConsumer INSTANCE = new AgencyLiveRecordMoreInitErrorConsumer();

    private AgencyLiveRecordMoreInitErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyLiveRecordMore._lambda$initObservable$2((Throwable) obj);
    }
}
