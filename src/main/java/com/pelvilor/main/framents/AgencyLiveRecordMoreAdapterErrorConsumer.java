/*
 * Sends errors from an RxJava stream to AgencyLiveRecordMore$1._lambda$getAdapter$1, casting each
 * received object to Throwable first.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyLiveRecordMoreAdapterErrorConsumer implements Consumer {
    /**
     * Stateless, so one shared instance serves every subscription.
     */
    public static final AgencyLiveRecordMoreAdapterErrorConsumer INSTANCE = new AgencyLiveRecordMoreAdapterErrorConsumer();

    private AgencyLiveRecordMoreAdapterErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyLiveRecordMore$1._lambda$getAdapter$1((Throwable) obj);
    }
}
