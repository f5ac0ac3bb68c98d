/*
 * Keeps a LiveRecordBean from construction, receives an OnItemClickListener as the consumed value,
 * and passes both to AgencyLiveRecord.Vh._lambda$null$0.
 */
package com.pelvilor.main.framents;

import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.main.bean.LiveRecordBean;

import java.util.function.Consumer;

public final class LiveRecordViewHolderItemConsumer implements Consumer {
    /**
     * The bean is fixed per instance, so each consumer delivers exactly one item to whatever
     * listener it is given.
     */
    private final LiveRecordBean f$0;

    public LiveRecordViewHolderItemConsumer(LiveRecordBean liveRecordBean) {
        this.f$0 = liveRecordBean;
    }

    @Override
    public final void accept(Object obj) {
        AgencyLiveRecord.Vh._lambda$null$0(this.f$0, (OnItemClickListener) obj);
    }
}
