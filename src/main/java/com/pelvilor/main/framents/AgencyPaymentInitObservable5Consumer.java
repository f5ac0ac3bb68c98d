/*
 * Stateless RxJava Consumer that hands each Throwable to AgencyPayment._lambda$initObservable$5,
 * shared through one INSTANCE.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyPaymentInitObservable5Consumer implements Consumer {
    public static final AgencyPaymentInitObservable5Consumer INSTANCE = new AgencyPaymentInitObservable5Consumer();

    private AgencyPaymentInitObservable5Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Any value that is not a Throwable fails this cast.
        AgencyPayment._lambda$initObservable$5((Throwable) obj);
    }
}
