/*
 * Consumer bound to one AgencyBind that passes each String it receives, with that AgencyBind, to
 * AgencyBind._lambda$initObservable$6.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyBind$kGZXbu2rzm1CxQOFd99ATgvJyB0 implements Consumer {
    private final AgencyBind f$0;

    public _$$Lambda$AgencyBind$kGZXbu2rzm1CxQOFd99ATgvJyB0(AgencyBind agencyBind) {
        this.f$0 = agencyBind;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Any item that is not a String fails this cast with ClassCastException.
        AgencyBind._lambda$initObservable$6(this.f$0, (String) obj);
    }
}
