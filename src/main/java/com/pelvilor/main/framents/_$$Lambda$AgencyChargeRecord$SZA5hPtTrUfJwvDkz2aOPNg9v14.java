/*
 * Consumer bound to one AgencyChargeRecord that passes every item, uncast, with that
 * AgencyChargeRecord to AgencyChargeRecord._lambda$initObservable$8, which must deal with its
 * type.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyChargeRecord$SZA5hPtTrUfJwvDkz2aOPNg9v14 implements Consumer {
    private final AgencyChargeRecord f$0;

    public _$$Lambda$AgencyChargeRecord$SZA5hPtTrUfJwvDkz2aOPNg9v14(AgencyChargeRecord agencyChargeRecord) {
        this.f$0 = agencyChargeRecord;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyChargeRecord._lambda$initObservable$8(this.f$0, obj);
    }
}
