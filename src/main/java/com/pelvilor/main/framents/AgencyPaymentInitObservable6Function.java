/*
 * RxJava Function bound to one AgencyPayment that maps each value, uncast, to the result of
 * AgencyPayment._lambda$initObservable$6 for that instance.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class AgencyPaymentInitObservable6Function implements Function {
    private final AgencyPayment agencyPayment;

    public AgencyPaymentInitObservable6Function(AgencyPayment agencyPayment) {
        this.agencyPayment = agencyPayment;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // The value passes through without a cast, so any type reaches the handler.
        return AgencyPayment._lambda$initObservable$6(this.agencyPayment, obj);
    }
}
