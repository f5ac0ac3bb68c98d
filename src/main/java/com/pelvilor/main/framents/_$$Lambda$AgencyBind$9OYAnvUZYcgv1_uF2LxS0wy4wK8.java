/*
 * Consumer bound to one AgencyBind that passes every item, uncast, with that AgencyBind to
 * AgencyBind._lambda$initObservable$3, leaving any checking of the item's type to that method.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyBind$9OYAnvUZYcgv1_uF2LxS0wy4wK8 implements Consumer {
    private final AgencyBind f$0;

    public _$$Lambda$AgencyBind$9OYAnvUZYcgv1_uF2LxS0wy4wK8(AgencyBind agencyBind) {
        this.f$0 = agencyBind;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyBind._lambda$initObservable$3(this.f$0, obj);
    }
}
