/*
 * Sends errors from an RxJava stream to AgencyMember$1._lambda$getAdapter$2 after casting the
 * received object to Throwable.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyMemberAdapterErrorConsumer implements Consumer {
    /**
     * Stateless, so one shared instance is enough.
     */
    public static final AgencyMemberAdapterErrorConsumer INSTANCE = new AgencyMemberAdapterErrorConsumer();

    private AgencyMemberAdapterErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMember$1._lambda$getAdapter$2((Throwable) obj);
    }
}
