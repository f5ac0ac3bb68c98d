/*
 * RxJava Consumer passing every item, with no cast, to AgencyMember._lambda$initObservable$0 along
 * with the AgencyMember supplied when it was created.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMember$TL_S_H_GKRKHU_YtdG7GW1IcXww implements Consumer {
    private final AgencyMember f$0;

    public _$$Lambda$AgencyMember$TL_S_H_GKRKHU_YtdG7GW1IcXww(AgencyMember agencyMember) {
        this.f$0 = agencyMember;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMember._lambda$initObservable$0(this.f$0, obj);
    }
}
