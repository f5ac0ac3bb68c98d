/*
 * Stateless RxJava Consumer that hands each Throwable to AgencyPayment._lambda$initObservable$12,
 * shared through one INSTANCE.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyPaymentInitObservable12Consumer implements Consumer {
    public static final AgencyPaymentInitObservable12Consumer INSTANCE = new AgencyPaymentInitObservable12Consumer();

    private AgencyPaymentInitObservable12Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Any value that is not a Throwable fails this cast.
        AgencyPayment._lambda$initObservable$12((Throwable) obj);
    }
}
