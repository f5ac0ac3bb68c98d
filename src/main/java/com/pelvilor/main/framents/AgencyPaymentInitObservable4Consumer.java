/*
 * RxJava Consumer bound to one AgencyPayment that forwards each emitted value, uncast, with that
 * instance to AgencyPayment._lambda$initObservable$4.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyPaymentInitObservable4Consumer implements Consumer {
    private final AgencyPayment agencyPayment;

    public AgencyPaymentInitObservable4Consumer(AgencyPayment agencyPayment) {
        this.agencyPayment = agencyPayment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // No cast here, so values of any type reach the handler.
        AgencyPayment._lambda$initObservable$4(this.agencyPayment, obj);
    }
}
