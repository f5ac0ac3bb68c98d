/*
 * Consumer bound to one AgencyBind that hands each Integer it receives, together with that
 * AgencyBind, to AgencyBind._lambda$initObservable$9.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyBind$3_FnyuZARVTxsjqe54k75EFKgiU implements Consumer {
    private final AgencyBind f$0;

    public _$$Lambda$AgencyBind$3_FnyuZARVTxsjqe54k75EFKgiU(AgencyBind agencyBind) {
        this.f$0 = agencyBind;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // An item of any other type fails this cast with ClassCastException, and the method is not
        // called.
        AgencyBind._lambda$initObservable$9(this.f$0, (Integer) obj);
    }
}
