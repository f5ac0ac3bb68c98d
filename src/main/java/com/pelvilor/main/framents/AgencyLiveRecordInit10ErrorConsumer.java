/*
 * Sends errors from an RxJava stream to AgencyLiveRecord._lambda$initObservable$10, casting each
 * one to Throwable first.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyLiveRecordInit10ErrorConsumer implements Consumer {
    /**
     * Stateless, so a single shared instance is enough for every subscriber.
     */
    public static final AgencyLiveRecordInit10ErrorConsumer INSTANCE = new AgencyLiveRecordInit10ErrorConsumer();

    private AgencyLiveRecordInit10ErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyLiveRecord._lambda$initObservable$10((Throwable) obj);
    }
}
