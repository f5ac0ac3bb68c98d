/*
 * Predicate bound to one AgencyBind whose answer for each item is exactly what
 * AgencyBind._lambda$initObservable$2 returns for that AgencyBind and item.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Predicate;

public final class _$$Lambda$AgencyBind$ERypsq2WUxlgEAhpvEk95Z95EAU implements Predicate {
    private final AgencyBind f$0;

    public _$$Lambda$AgencyBind$ERypsq2WUxlgEAhpvEk95Z95EAU(AgencyBind agencyBind) {
        this.f$0 = agencyBind;
    }

    @Override
    public final boolean test(Object obj) throws Exception {
        // The item is passed uncast, and exceptions from the called method propagate out of test.
        return AgencyBind._lambda$initObservable$2(this.f$0, obj);
    }
}
