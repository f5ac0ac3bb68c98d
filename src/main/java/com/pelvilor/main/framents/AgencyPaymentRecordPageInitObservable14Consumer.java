/*
 * Stateless RxJava Consumer that hands each Throwable to
 * AgencyPaymentRecordPage._lambda$initObservable$14, reused through one INSTANCE since it captures
 * no state.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyPaymentRecordPageInitObservable14Consumer implements Consumer {
    public static final AgencyPaymentRecordPageInitObservable14Consumer INSTANCE = new AgencyPaymentRecordPageInitObservable14Consumer();

    private AgencyPaymentRecordPageInitObservable14Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Any value that is not a Throwable fails this cast with ClassCastException.
        AgencyPaymentRecordPage._lambda$initObservable$14((Throwable) obj);
    }
}
