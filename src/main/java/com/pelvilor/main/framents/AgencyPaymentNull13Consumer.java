/*
 * Stateless RxJava Consumer that hands each Throwable to AgencyPayment._lambda$null$13, shared
 * through one INSTANCE.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyPaymentNull13Consumer implements Consumer {
    public static final AgencyPaymentNull13Consumer INSTANCE = new AgencyPaymentNull13Consumer();

    private AgencyPaymentNull13Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // A non-Throwable value fails this cast.
        AgencyPayment._lambda$null$13((Throwable) obj);
    }
}
