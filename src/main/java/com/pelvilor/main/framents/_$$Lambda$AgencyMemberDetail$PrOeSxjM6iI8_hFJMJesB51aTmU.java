/*
 * RxJava Function mapping any item, uncast, through AgencyMemberDetail._lambda$initObservable$1
 * with the AgencyMemberDetail held since construction, returning that method's result as the
 * mapped value.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class _$$Lambda$AgencyMemberDetail$PrOeSxjM6iI8_hFJMJesB51aTmU implements Function {
    private final AgencyMemberDetail f$0;

    public _$$Lambda$AgencyMemberDetail$PrOeSxjM6iI8_hFJMJesB51aTmU(AgencyMemberDetail agencyMemberDetail) {
        this.f$0 = agencyMemberDetail;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return AgencyMemberDetail._lambda$initObservable$1(this.f$0, obj);
    }
}
