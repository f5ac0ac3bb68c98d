/*
 * RxJava Consumer bound to one AgencyPaymentRecordPage that forwards each emitted String, with
 * that instance, to AgencyPaymentRecordPage._lambda$initObservable$9.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyPaymentRecordPageInitObservable9Consumer implements Consumer {
    /**
     * Strong reference kept for as long as this Consumer lives.
     */
    private final AgencyPaymentRecordPage agencyPaymentRecordPage;

    public AgencyPaymentRecordPageInitObservable9Consumer(AgencyPaymentRecordPage agencyPaymentRecordPage) {
        this.agencyPaymentRecordPage = agencyPaymentRecordPage;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Non-String values fail this cast with ClassCastException before the handler runs.
        AgencyPaymentRecordPage._lambda$initObservable$9(this.agencyPaymentRecordPage, (String) obj);
    }
}
