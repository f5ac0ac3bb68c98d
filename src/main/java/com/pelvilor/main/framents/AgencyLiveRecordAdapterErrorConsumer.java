/*
 * Sends RxJava errors to AgencyLiveRecord$1._lambda$getAdapter$1 after casting the received object
 * to Throwable.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyLiveRecordAdapterErrorConsumer implements Consumer {
    public static final AgencyLiveRecordAdapterErrorConsumer INSTANCE = new AgencyLiveRecordAdapterErrorConsumer();

    private AgencyLiveRecordAdapterErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // An argument that is not a Throwable fails here with a ClassCastException.
        AgencyLiveRecord$1._lambda$getAdapter$1((Throwable) obj);
    }
}
