/*
 * Stateless RxJava Consumer that hands each Throwable to AgencyPayment._lambda$initObservable$8,
 * shared through one INSTANCE.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyPaymentInitObservable8Consumer implements Consumer {
    public static final AgencyPaymentInitObservable8Consumer INSTANCE = new AgencyPaymentInitObservable8Consumer();

    private AgencyPaymentInitObservable8Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Any value that is not a Throwable fails this cast.
        AgencyPayment._lambda$initObservable$8((Throwable) obj);
    }
}
