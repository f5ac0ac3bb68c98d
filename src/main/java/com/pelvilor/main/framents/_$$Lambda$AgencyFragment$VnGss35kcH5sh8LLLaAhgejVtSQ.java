/*
 * Consumes Integer values by calling AgencyFragment._lambda$initObservable$9 with the captured
 * fragment and the received number.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyFragment$VnGss35kcH5sh8LLLaAhgejVtSQ implements Consumer {
    /**
     * The fragment passed to every call, held while this consumer is referenced.
     */
    private final AgencyFragment f$0;

    public _$$Lambda$AgencyFragment$VnGss35kcH5sh8LLLaAhgejVtSQ(AgencyFragment agencyFragment) {
        this.f$0 = agencyFragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // A null element passes through the cast unchanged; a non-Integer element throws
        // ClassCastException.
        AgencyFragment._lambda$initObservable$9(this.f$0, (Integer) obj);
    }
}
