/*
 * Function bound to one AgencyChargeRecord whose mapped value is whatever
 * AgencyChargeRecord._lambda$initObservable$1 returns for that AgencyChargeRecord and the uncast
 * item.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class _$$Lambda$AgencyChargeRecord$ZhDKTaYzpV38X26WzVPmJgJMBTU implements Function {
    private final AgencyChargeRecord f$0;

    public _$$Lambda$AgencyChargeRecord$ZhDKTaYzpV38X26WzVPmJgJMBTU(AgencyChargeRecord agencyChargeRecord) {
        this.f$0 = agencyChargeRecord;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // Exceptions thrown by the called method propagate out of apply unchanged.
        return AgencyChargeRecord._lambda$initObservable$1(this.f$0, obj);
    }
}
