/*
 * Consumer bound to one AgencyChargeRecord that passes each String it receives, with that
 * AgencyChargeRecord, to AgencyChargeRecord._lambda$initObservable$4.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyChargeRecord$6IjCPGsa1NWnufCIBr_KJcoEwDE implements Consumer {
    private final AgencyChargeRecord f$0;

    public _$$Lambda$AgencyChargeRecord$6IjCPGsa1NWnufCIBr_KJcoEwDE(AgencyChargeRecord agencyChargeRecord) {
        this.f$0 = agencyChargeRecord;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Any item that is not a String fails this cast with ClassCastException.
        AgencyChargeRecord._lambda$initObservable$4(this.f$0, (String) obj);
    }
}
