/*
 * RxJava Consumer carrying one AgencyHierarchy; each value is cast to Throwable and sent with that
 * object to _lambda$initObservable$15.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyHierarchy$XjKze0MK2gZ_C9qEr29KU1t2GXI implements Consumer {
    /**
     * Holding this reference keeps the AgencyHierarchy reachable as long as the consumer is
     * referenced.
     */
    private final /* synthetic */ AgencyHierarchy f$0;

    public /* synthetic */ _$$Lambda$AgencyHierarchy$XjKze0MK2gZ_C9qEr29KU1t2GXI(AgencyHierarchy agencyHierarchy) {
        this.f$0 = agencyHierarchy;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyHierarchy._lambda$initObservable$15(this.f$0, (Throwable) obj);
    }
}
