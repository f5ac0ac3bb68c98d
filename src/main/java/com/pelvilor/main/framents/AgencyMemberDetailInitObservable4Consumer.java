/*
 * RxJava Consumer bound to one AgencyMemberDetail, passing each emitted value uncast, together
 * with that instance, to AgencyMemberDetail._lambda$initObservable$4.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyMemberDetailInitObservable4Consumer implements Consumer {
    /**
     * Strong reference kept for as long as this Consumer lives.
     */
    private final AgencyMemberDetail agencyMemberDetail;

    public AgencyMemberDetailInitObservable4Consumer(AgencyMemberDetail agencyMemberDetail) {
        this.agencyMemberDetail = agencyMemberDetail;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMemberDetail._lambda$initObservable$4(this.agencyMemberDetail, obj);
    }
}
