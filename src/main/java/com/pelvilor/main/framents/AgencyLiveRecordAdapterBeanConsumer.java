/*
 * Passes each LiveRecordBean that an RxJava stream emits to
 * AgencyLiveRecord$1._lambda$getAdapter$0, together with the AgencyLiveRecord$1 instance captured
 * when this consumer was built.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.LiveRecordBean;

import io.reactivex.functions.Consumer;

public final class AgencyLiveRecordAdapterBeanConsumer implements Consumer {
    /**
     * Captured owner, passed as the first argument on every call, so each consumer stays bound to
     * a single owner.
     */
    private final AgencyLiveRecord$1 f$0;

    public AgencyLiveRecordAdapterBeanConsumer(AgencyLiveRecord$1 agencyLiveRecord$1) {
        this.f$0 = agencyLiveRecord$1;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyLiveRecord$1._lambda$getAdapter$0(this.f$0, (LiveRecordBean) obj);
    }
}
