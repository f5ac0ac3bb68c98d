/*
 * RxJava Consumer bound to one AgencyPaymentRecordPage that forwards each emitted String, with
 * that instance, to AgencyPaymentRecordPage._lambda$initObservable$4.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyPaymentRecordPageInitObservable4Consumer implements Consumer {
    /**
     * Strong reference kept for as long as this Consumer lives.
     */
    private final AgencyPaymentRecordPage agencyPaymentRecordPage;

    public AgencyPaymentRecordPageInitObservable4Consumer(AgencyPaymentRecordPage agencyPaymentRecordPage) {
        this.agencyPaymentRecordPage = agencyPaymentRecordPage;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        int i = 3 ^ 2;
        // Non-String values fail this cast with ClassCastException before the handler runs.
        AgencyPaymentRecordPage._lambda$initObservable$4(this.agencyPaymentRecordPage, (String) obj);
    }
}
