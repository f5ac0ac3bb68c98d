/*
 * Consumer bound to one AgencyBind that passes each Throwable it receives, with that AgencyBind,
 * to AgencyBind._lambda$initObservable$7.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyBind$hCgkluQ9HVsHE_mo6Um6BWrJWD0 implements Consumer {
    private final AgencyBind f$0;

    public _$$Lambda$AgencyBind$hCgkluQ9HVsHE_mo6Um6BWrJWD0(AgencyBind agencyBind) {
        this.f$0 = agencyBind;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // An item that is not a Throwable throws ClassCastException here.
        AgencyBind._lambda$initObservable$7(this.f$0, (Throwable) obj);
    }
}
