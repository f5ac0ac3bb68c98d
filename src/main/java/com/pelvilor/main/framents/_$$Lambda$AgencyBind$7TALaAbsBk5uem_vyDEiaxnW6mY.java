/*
 * Consumer bound to one AgencyBind that passes each String it receives, with that AgencyBind, to
 * AgencyBind._lambda$initObservable$12.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyBind$7TALaAbsBk5uem_vyDEiaxnW6mY implements Consumer {
    private final AgencyBind f$0;

    public _$$Lambda$AgencyBind$7TALaAbsBk5uem_vyDEiaxnW6mY(AgencyBind agencyBind) {
        this.f$0 = agencyBind;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // The cast fails with ClassCastException for any item that is not a String.
        AgencyBind._lambda$initObservable$12(this.f$0, (String) obj);
    }
}
