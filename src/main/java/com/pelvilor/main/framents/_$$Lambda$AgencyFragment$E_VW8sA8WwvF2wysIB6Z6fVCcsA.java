/*
 * Turns a Throwable into a replacement value by calling AgencyFragment._lambda$null$18 with the
 * captured fragment, so an error can be mapped to another result.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class _$$Lambda$AgencyFragment$E_VW8sA8WwvF2wysIB6Z6fVCcsA implements Function {
    /**
     * Fragment given to the constructor and passed to every apply call.
     */
    private final AgencyFragment f$0;

    public _$$Lambda$AgencyFragment$E_VW8sA8WwvF2wysIB6Z6fVCcsA(AgencyFragment agencyFragment) {
        this.f$0 = agencyFragment;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return AgencyFragment._lambda$null$18(this.f$0, (Throwable) obj);
    }
}
