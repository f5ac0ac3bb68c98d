/*
 * Stateless RxJava Consumer sending each Throwable to
 * AgencyCommissionReport._lambda$initObservable$1; it keeps no state, so the single shared
 * INSTANCE serves every caller.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyCommissionReportInitObservable1Consumer implements Consumer {
    public static final AgencyCommissionReportInitObservable1Consumer INSTANCE = new AgencyCommissionReportInitObservable1Consumer();

    private AgencyCommissionReportInitObservable1Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyCommissionReport._lambda$initObservable$1((Throwable) obj);
    }
}
