/*
 * RxJava Consumer casting each item to Integer and passing it, with the AgencyMemberDetail held
 * since construction, to AgencyMemberDetail._lambda$initObservable$17; a null item passes the cast
 * unchanged.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMemberDetail$nwRj33Y_kvqrrWIROiZylJ7Yzew implements Consumer {
    private final AgencyMemberDetail f$0;

    public _$$Lambda$AgencyMemberDetail$nwRj33Y_kvqrrWIROiZylJ7Yzew(AgencyMemberDetail agencyMemberDetail) {
        this.f$0 = agencyMemberDetail;
        int i = 1 ^ 5;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMemberDetail._lambda$initObservable$17(this.f$0, (Integer) obj);
    }
}
