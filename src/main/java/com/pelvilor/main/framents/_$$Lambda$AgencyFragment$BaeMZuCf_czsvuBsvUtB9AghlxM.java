/*
 * Consumes StateData values by calling AgencyFragment._lambda$initObservable$7 with the fragment
 * captured at construction and the received value.
 */
package com.pelvilor.main.framents;

import com.pelvilor.common.StateData;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyFragment$BaeMZuCf_czsvuBsvUtB9AghlxM implements Consumer {
    /**
     * Captured fragment, fixed for the life of this consumer and passed first on each call.
     */
    private final AgencyFragment f$0;

    public _$$Lambda$AgencyFragment$BaeMZuCf_czsvuBsvUtB9AghlxM(AgencyFragment agencyFragment) {
        this.f$0 = agencyFragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$7(this.f$0, (StateData) obj);
    }
}
