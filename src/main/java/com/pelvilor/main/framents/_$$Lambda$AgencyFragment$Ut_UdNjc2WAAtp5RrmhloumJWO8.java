/*
 * Passes each AgencyButtonBean received by this Consumer, with the captured fragment, to
 * AgencyFragment._lambda$initObservable$51.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.AgencyButtonBean;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyFragment$Ut_UdNjc2WAAtp5RrmhloumJWO8 implements Consumer {
    /**
     * The fragment supplied at construction, fixed for this consumer's lifetime.
     */
    private final AgencyFragment f$0;

    public _$$Lambda$AgencyFragment$Ut_UdNjc2WAAtp5RrmhloumJWO8(AgencyFragment agencyFragment) {
        this.f$0 = agencyFragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$51(this.f$0, (AgencyButtonBean) obj);
    }
}
