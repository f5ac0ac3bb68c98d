/*
 * RxJava Consumer bound to one AgencyHierarchy that casts each value to Throwable and passes both
 * to the static _lambda$initObservable$13.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyHierarchy$j4A7keG6pU5R6_cas1PhiYMN_Mk implements Consumer {
    /**
     * Set once in the constructor and never reassigned.
     */
    private final /* synthetic */ AgencyHierarchy f$0;

    public /* synthetic */ _$$Lambda$AgencyHierarchy$j4A7keG6pU5R6_cas1PhiYMN_Mk(AgencyHierarchy agencyHierarchy) {
        this.f$0 = agencyHierarchy;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyHierarchy._lambda$initObservable$13(this.f$0, (Throwable) obj);
    }
}
