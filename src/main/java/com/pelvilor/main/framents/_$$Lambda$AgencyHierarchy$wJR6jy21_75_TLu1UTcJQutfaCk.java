/*
 * RxJava Consumer carrying one AgencyHierarchy: each value goes uncast, with that object, to the
 * static _lambda$initObservable$6.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyHierarchy$wJR6jy21_75_TLu1UTcJQutfaCk implements Consumer {
    /**
     * Fixed at construction; every accept call targets this same AgencyHierarchy.
     */
    private final /* synthetic */ AgencyHierarchy f$0;

    public /* synthetic */ _$$Lambda$AgencyHierarchy$wJR6jy21_75_TLu1UTcJQutfaCk(AgencyHierarchy agencyHierarchy) {
        this.f$0 = agencyHierarchy;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyHierarchy._lambda$initObservable$6(this.f$0, obj);
    }
}
