/*
 * Sends errors from an RxJava stream to AgencyLiveRecord._lambda$initObservable$2, casting each
 * received object to Throwable.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyLiveRecordInit2ErrorConsumer implements Consumer {
    /**
     * Has no fields, so one shared instance serves all callers.
     */
    public static final AgencyLiveRecordInit2ErrorConsumer INSTANCE = new AgencyLiveRecordInit2ErrorConsumer();

    private AgencyLiveRecordInit2ErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyLiveRecord._lambda$initObservable$2((Throwable) obj);
    }
}
