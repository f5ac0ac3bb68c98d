/*
 * Sends the errors of an RxJava stream on to AgencyHierarchy._lambda$initObservable$9, after
 * casting each received object to Throwable.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyHierarchyInitErrorConsumer implements Consumer {
    /**
     * The class holds no fields, so one shared instance can serve every subscription.
     */
    public static final AgencyHierarchyInitErrorConsumer INSTANCE = new AgencyHierarchyInitErrorConsumer();

    private AgencyHierarchyInitErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyHierarchy._lambda$initObservable$9((Throwable) obj);
    }
}
