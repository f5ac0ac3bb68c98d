/*
 * Function bound to one AgencyChargeRecordDetails whose mapped value is whatever
 * AgencyChargeRecordDetails._lambda$initObservable$1 returns for that object and the uncast item.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class _$$Lambda$AgencyChargeRecordDetails$1vcTUfPXzPuUKFXbsdpDti2slfY implements Function {
    private final AgencyChargeRecordDetails f$0;

    public _$$Lambda$AgencyChargeRecordDetails$1vcTUfPXzPuUKFXbsdpDti2slfY(AgencyChargeRecordDetails agencyChargeRecordDetails) {
        this.f$0 = agencyChargeRecordDetails;
        int i = 1 ^ 0;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // The item is passed through uncast, and exceptions thrown by the called method propagate
        // out of apply unchanged.
        return AgencyChargeRecordDetails._lambda$initObservable$1(this.f$0, obj);
    }
}
