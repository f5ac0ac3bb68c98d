/*
 * Maps a Throwable to a result through AgencyFragment._lambda$null$17, with the fragment captured
 * at construction passed in first.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class _$$Lambda$AgencyFragment$KVPEyZ34NW92c2B3t7PcD7WMlM4 implements Function {
    /**
     * Set once; each apply call uses this same fragment.
     */
    private final AgencyFragment f$0;

    public _$$Lambda$AgencyFragment$KVPEyZ34NW92c2B3t7PcD7WMlM4(AgencyFragment agencyFragment) {
        this.f$0 = agencyFragment;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return AgencyFragment._lambda$null$17(this.f$0, (Throwable) obj);
    }
}
