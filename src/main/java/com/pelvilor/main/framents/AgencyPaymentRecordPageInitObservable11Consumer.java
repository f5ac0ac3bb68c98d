/*
 * RxJava Consumer bound to one AgencyPaymentRecordPage that forwards each emitted value, uncast,
 * together with that instance, to AgencyPaymentRecordPage._lambda$initObservable$11.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyPaymentRecordPageInitObservable11Consumer implements Consumer {
    /**
     * Strong reference kept for as long as this Consumer lives.
     */
    private final AgencyPaymentRecordPage agencyPaymentRecordPage;

    public AgencyPaymentRecordPageInitObservable11Consumer(AgencyPaymentRecordPage agencyPaymentRecordPage) {
        this.agencyPaymentRecordPage = agencyPaymentRecordPage;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // No cast, so values of any type reach the handler.
        AgencyPaymentRecordPage._lambda$initObservable$11(this.agencyPaymentRecordPage, obj);
    }
}
