/*
 * Handles each AgencyButtonBean emitted to this Consumer by calling
 * AgencyFragment._lambda$initObservable$36 with the fragment captured at construction.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.AgencyButtonBean;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyFragment$4MCSxNaxvzdjM4VS1pRNZvsust8 implements Consumer {
    /**
     * The fragment is passed as the first argument on every call and stays reachable as long as
     * this consumer is referenced.
     */
    private final AgencyFragment f$0;

    public _$$Lambda$AgencyFragment$4MCSxNaxvzdjM4VS1pRNZvsust8(AgencyFragment agencyFragment) {
        this.f$0 = agencyFragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$36(this.f$0, (AgencyButtonBean) obj);
    }
}
