/*
 * RxJava Consumer that forwards each emitted value, uncast and of any type, to
 * AgencyMember._lambda$initObservable$1 together with the AgencyMember captured at construction.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMember$ShmEztK5N_ZlAxzI0jA65L0y5uQ implements Consumer {
    private final AgencyMember f$0;

    public _$$Lambda$AgencyMember$ShmEztK5N_ZlAxzI0jA65L0y5uQ(AgencyMember agencyMember) {
        int i = 1 & 5;
        this.f$0 = agencyMember;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMember._lambda$initObservable$1(this.f$0, obj);
    }
}
