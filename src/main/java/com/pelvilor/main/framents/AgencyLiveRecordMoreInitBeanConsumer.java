/*
 * Forwards each LiveRecordBean from an RxJava stream, together with the AgencyLiveRecordMore bound
 * when this consumer was built, to AgencyLiveRecordMore._lambda$initObservable$1.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.LiveRecordBean;

import io.reactivex.functions.Consumer;

public final class AgencyLiveRecordMoreInitBeanConsumer implements Consumer {
    private final AgencyLiveRecordMore f$0;

    public AgencyLiveRecordMoreInitBeanConsumer(AgencyLiveRecordMore agencyLiveRecordMore) {
        this.f$0 = agencyLiveRecordMore;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // A null bean passes the cast unchanged, and a non-bean element throws a
        // ClassCastException.
        AgencyLiveRecordMore._lambda$initObservable$1(this.f$0, (LiveRecordBean) obj);
    }
}
