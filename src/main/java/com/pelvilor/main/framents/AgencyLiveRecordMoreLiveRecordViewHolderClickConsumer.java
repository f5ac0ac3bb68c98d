/*
 * Passes a LiveRecordBean, together with the AgencyLiveRecordMore.Vh captured at construction, to
 * AgencyLiveRecordMore.Vh._lambda$onClick$1.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.LiveRecordBean;

import java.util.function.Consumer;

public final class AgencyLiveRecordMoreLiveRecordViewHolderClickConsumer implements Consumer {
    private final AgencyLiveRecordMore.Vh f$0;

    public AgencyLiveRecordMoreLiveRecordViewHolderClickConsumer(AgencyLiveRecordMore.Vh liveRecordViewHolder) {
        this.f$0 = liveRecordViewHolder;
    }

    /**
     * It uses java.util.function.Consumer, so accept declares no checked exceptions.
     */
    @Override
    public final void accept(Object obj) {
        AgencyLiveRecordMore.Vh._lambda$onClick$1(this.f$0, (LiveRecordBean) obj);
    }
}
