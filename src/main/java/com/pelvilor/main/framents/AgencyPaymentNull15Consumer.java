/*
 * Stateless RxJava Consumer that hands each Throwable to AgencyPayment._lambda$null$15, shared
 * through one INSTANCE.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyPaymentNull15Consumer implements Consumer {
    public static final AgencyPaymentNull15Consumer INSTANCE = new AgencyPaymentNull15Consumer();

    private AgencyPaymentNull15Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // A non-Throwable value fails this cast.
        AgencyPayment._lambda$null$15((Throwable) obj);
    }
}
