/*
 * RxJava Function bound to one AgencyPayment that maps each value, uncast, to the result of
 * AgencyPayment._lambda$initObservable$10 for that instance.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class AgencyPaymentInitObservable10Function implements Function {
    private final AgencyPayment agencyPayment;

    public AgencyPaymentInitObservable10Function(AgencyPayment agencyPayment) {
        this.agencyPayment = agencyPayment;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // The value passes through without a cast, so any type reaches the handler.
        return AgencyPayment._lambda$initObservable$10(this.agencyPayment, obj);
    }
}
