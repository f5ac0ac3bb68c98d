/*
 * Holds a LiveRecordBean fixed at construction, receives an OnItemClickListener as the consumed
 * value, and passes both to AgencyLiveRecordMore.Vh._lambda$null$0.
 */
package com.pelvilor.main.framents;

import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.main.bean.LiveRecordBean;

import java.util.function.Consumer;

public final class AgencyLiveRecordMoreLiveRecordViewHolderItemConsumer implements Consumer {
    /**
     * The bean is fixed per instance, so each consumer serves exactly one item, whichever listener
     * it is later given.
     */
    private final LiveRecordBean f$0;

    public AgencyLiveRecordMoreLiveRecordViewHolderItemConsumer(LiveRecordBean liveRecordBean) {
        this.f$0 = liveRecordBean;
    }

    @Override
    public final void accept(Object obj) {
        AgencyLiveRecordMore.Vh._lambda$null$0(this.f$0, (OnItemClickListener) obj);
    }
}
