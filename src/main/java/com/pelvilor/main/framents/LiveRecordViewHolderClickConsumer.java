/*
 * Passes a LiveRecordBean, together with the AgencyLiveRecord.Vh captured at construction, to
 * AgencyLiveRecord.Vh._lambda$onClick$1.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.LiveRecordBean;

import java.util.function.Consumer;

public final class LiveRecordViewHolderClickConsumer implements Consumer {
    private final AgencyLiveRecord.Vh f$0;

    public LiveRecordViewHolderClickConsumer(AgencyLiveRecord.Vh liveRecordViewHolder) {
        this.f$0 = liveRecordViewHolder;
    }

    /**
     * It uses java.util.function.Consumer, so no checked exception can leave accept.
     */
    @Override
    public final void accept(Object obj) {
        AgencyLiveRecord.Vh._lambda$onClick$1(this.f$0, (LiveRecordBean) obj);
    }
}
