/*
 * Passes each LiveRecordBean emitted by an RxJava stream to
 * AgencyLiveRecordMore$1._lambda$getAdapter$0.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.LiveRecordBean;

import io.reactivex.functions.Consumer;

public final class AgencyLiveRecordMoreAdapterBeanConsumer implements Consumer {
    public static final AgencyLiveRecordMoreAdapterBeanConsumer INSTANCE = new AgencyLiveRecordMoreAdapterBeanConsumer();

    private AgencyLiveRecordMoreAdapterBeanConsumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Unlike the bean consumer for AgencyLiveRecord$1, no owner instance is captured here: the
        // bean is the only argument passed on.
        AgencyLiveRecordMore$1._lambda$getAdapter$0((LiveRecordBean) obj);
    }
}
