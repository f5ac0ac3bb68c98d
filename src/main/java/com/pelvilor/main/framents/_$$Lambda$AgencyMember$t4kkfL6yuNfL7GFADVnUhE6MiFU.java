/*
 * RxJava Consumer casting each item to Integer and passing it, with the AgencyMember given at
 * construction, to AgencyMember._lambda$initObservable$4; a null item passes the cast unchanged.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMember$t4kkfL6yuNfL7GFADVnUhE6MiFU implements Consumer {
    private final AgencyMember f$0;

    public _$$Lambda$AgencyMember$t4kkfL6yuNfL7GFADVnUhE6MiFU(AgencyMember agencyMember) {
        this.f$0 = agencyMember;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMember._lambda$initObservable$4(this.f$0, (Integer) obj);
    }
}
