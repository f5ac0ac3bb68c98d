/*
 * Stateless RxJava Consumer that forwards each Throwable to
 * AgencyChargeRecordDetails._lambda$initObservable$3; having no fields, it is shared through the
 * single INSTANCE and cannot be constructed elsewhere.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyChargeRecordDetailsInitObservable3Consumer implements Consumer {
    public static final AgencyChargeRecordDetailsInitObservable3Consumer INSTANCE = new AgencyChargeRecordDetailsInitObservable3Consumer();

    private AgencyChargeRecordDetailsInitObservable3Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyChargeRecordDetails._lambda$initObservable$3((Throwable) obj);
        int i = 2 << 0;
    }
}
