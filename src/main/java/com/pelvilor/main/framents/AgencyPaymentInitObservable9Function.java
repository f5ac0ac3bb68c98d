/*
 * RxJava Function bound to one AgencyPayment that maps each value, uncast, to the result of
 * AgencyPayment._lambda$initObservable$9 for that instance.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class AgencyPaymentInitObservable9Function implements Function {
    private final AgencyPayment agencyPayment;

    public AgencyPaymentInitObservable9Function(AgencyPayment agencyPayment) {
        this.agencyPayment = agencyPayment;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // The value passes through without a cast, so any type reaches the handler.
        return AgencyPayment._lambda$initObservable$9(this.agencyPayment, obj);
    }
}
