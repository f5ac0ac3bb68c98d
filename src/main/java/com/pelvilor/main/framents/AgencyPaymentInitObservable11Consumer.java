/*
 * RxJava Consumer bound to one AgencyPayment that forwards each emitted String, with that
 * instance, to AgencyPayment._lambda$initObservable$11.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyPaymentInitObservable11Consumer implements Consumer {
    private final AgencyPayment agencyPayment;

    public AgencyPaymentInitObservable11Consumer(AgencyPayment agencyPayment) {
        this.agencyPayment = agencyPayment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Non-String values fail this cast with ClassCastException.
        AgencyPayment._lambda$initObservable$11(this.agencyPayment, (String) obj);
    }
}
