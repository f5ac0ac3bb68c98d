/*
 * RxJava Function bound to one AgencyPaymentRecordPage that maps each value, uncast, to whatever
 * AgencyPaymentRecordPage._lambda$initObservable$8 returns for that instance.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class AgencyPaymentRecordPageInitObservable8Function implements Function {
    /**
     * Strong reference kept for as long as this Function lives.
     */
    private final AgencyPaymentRecordPage agencyPaymentRecordPage;

    public AgencyPaymentRecordPageInitObservable8Function(AgencyPaymentRecordPage agencyPaymentRecordPage) {
        this.agencyPaymentRecordPage = agencyPaymentRecordPage;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // No cast, so inputs of any type reach the handler.
        return AgencyPaymentRecordPage._lambda$initObservable$8(this.agencyPaymentRecordPage, obj);
    }
}
