/*
 * RxJava Consumer that casts each item to Integer and passes it, with the AgencyMemberDetail given
 * to the constructor, to AgencyMemberDetail._lambda$initObservable$14; non-Integer items throw
 * ClassCastException.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMemberDetail$Tia_KlNvzk6nDB0KE_Jv4rXvzlw implements Consumer {
    private final AgencyMemberDetail f$0;

    public _$$Lambda$AgencyMemberDetail$Tia_KlNvzk6nDB0KE_Jv4rXvzlw(AgencyMemberDetail agencyMemberDetail) {
        this.f$0 = agencyMemberDetail;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMemberDetail._lambda$initObservable$14(this.f$0, (Integer) obj);
    }
}
