/*
 * Sends errors from an RxJava stream to AgencyLiveRecord._lambda$initObservable$5 after casting
 * the received object to Throwable.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyLiveRecordInit5ErrorConsumer implements Consumer {
    /**
     * Stateless, so a single instance is reused.
     */
    public static final AgencyLiveRecordInit5ErrorConsumer INSTANCE = new AgencyLiveRecordInit5ErrorConsumer();

    private AgencyLiveRecordInit5ErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyLiveRecord._lambda$initObservable$5((Throwable) obj);
    }
}
