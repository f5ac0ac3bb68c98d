/*
 * Adapts an RxJava Consumer of CurrencyBean items to
 * AgencyChargeRecordDetails._lambda$initObservable$2. It passes along the details object captured
 * at construction, and any item that is not a CurrencyBean throws ClassCastException at the cast.
 */
package com.pelvilor.main.framents;

import com.pelvilor.common.bean.CurrencyBean;

import io.reactivex.functions.Consumer;

public final class AgencyChargeRecordDetailsInitObservable2Consumer implements Consumer {
    private final AgencyChargeRecordDetails details;

    public AgencyChargeRecordDetailsInitObservable2Consumer(AgencyChargeRecordDetails agencyChargeRecordDetails) {
        this.details = agencyChargeRecordDetails;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyChargeRecordDetails._lambda$initObservable$2(this.details, (CurrencyBean) obj);
    }
}
