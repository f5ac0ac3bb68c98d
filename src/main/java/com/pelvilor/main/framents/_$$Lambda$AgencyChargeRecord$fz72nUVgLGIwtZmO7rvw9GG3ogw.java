/*
 * Consumer bound to one AgencyChargeRecord that casts each item to CurrencyBean and passes it,
 * with that AgencyChargeRecord, to AgencyChargeRecord._lambda$initObservable$2.
 */
package com.pelvilor.main.framents;

import com.pelvilor.common.bean.CurrencyBean;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyChargeRecord$fz72nUVgLGIwtZmO7rvw9GG3ogw implements Consumer {
    private final AgencyChargeRecord f$0;

    public _$$Lambda$AgencyChargeRecord$fz72nUVgLGIwtZmO7rvw9GG3ogw(AgencyChargeRecord agencyChargeRecord) {
        this.f$0 = agencyChargeRecord;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // An item of any other type fails this cast with ClassCastException, and the method is not
        // called.
        AgencyChargeRecord._lambda$initObservable$2(this.f$0, (CurrencyBean) obj);
    }
}
