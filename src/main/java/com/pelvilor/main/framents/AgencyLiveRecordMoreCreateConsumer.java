/*
 * Passes a Bundle, together with the AgencyLiveRecordMore captured at construction, to
 * AgencyLiveRecordMore._lambda$onCreate$0.
 */
package com.pelvilor.main.framents;

import android.os.Bundle;

import java.util.function.Consumer;

public final class AgencyLiveRecordMoreCreateConsumer implements Consumer {
    private final AgencyLiveRecordMore f$0;

    public AgencyLiveRecordMoreCreateConsumer(AgencyLiveRecordMore agencyLiveRecordMore) {
        this.f$0 = agencyLiveRecordMore;
    }

    /**
     * This implements java.util.function.Consumer, so accept can throw no checked exceptions,
     * unlike the RxJava consumers in this package.
     */
    @Override
    public final void accept(Object obj) {
        AgencyLiveRecordMore._lambda$onCreate$0(this.f$0, (Bundle) obj);
    }
}
