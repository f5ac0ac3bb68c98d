/*
 * Function bound to one AgencyBind whose mapped value is whatever
 * AgencyBind._lambda$initObservable$5 returns for that AgencyBind and the incoming item.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class _$$Lambda$AgencyBind$41RQ8VSSe45MaZWYVBfceR_H5AU implements Function {
    private final AgencyBind f$0;

    public _$$Lambda$AgencyBind$41RQ8VSSe45MaZWYVBfceR_H5AU(AgencyBind agencyBind) {
        this.f$0 = agencyBind;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // The item is passed uncast, and any exception the called method throws leaves apply
        // unchanged.
        return AgencyBind._lambda$initObservable$5(this.f$0, obj);
    }
}
