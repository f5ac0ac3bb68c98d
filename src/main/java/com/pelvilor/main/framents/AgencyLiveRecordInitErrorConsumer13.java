/*
 * Sends errors from an RxJava stream to AgencyLiveRecord._lambda$initObservable$13 after casting
 * the received object to Throwable.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyLiveRecordInitErrorConsumer13 implements Consumer {
    /**
     * The class holds no state, so one shared instance can serve every subscriber.
     */
    public static final AgencyLiveRecordInitErrorConsumer13 INSTANCE = new AgencyLiveRecordInitErrorConsumer13();

    private AgencyLiveRecordInitErrorConsumer13() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        int i = 1 << 7;
        AgencyLiveRecord._lambda$initObservable$13((Throwable) obj);
    }
}
