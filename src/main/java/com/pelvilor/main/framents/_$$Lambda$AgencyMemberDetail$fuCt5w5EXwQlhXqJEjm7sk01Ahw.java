/*
 * RxJava Consumer handing every item, of any type and uncast, to
 * AgencyMemberDetail._lambda$initObservable$6 together with the AgencyMemberDetail given to its
 * constructor, so no item can fail a cast here.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMemberDetail$fuCt5w5EXwQlhXqJEjm7sk01Ahw implements Consumer {
    private final AgencyMemberDetail f$0;

    public _$$Lambda$AgencyMemberDetail$fuCt5w5EXwQlhXqJEjm7sk01Ahw(AgencyMemberDetail agencyMemberDetail) {
        this.f$0 = agencyMemberDetail;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMemberDetail._lambda$initObservable$6(this.f$0, obj);
    }
}
