/*
 * Consumes each SubordinateDataBean by passing it with the captured fragment to
 * AgencyFragment._lambda$initObservable$20.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.SubordinateDataBean;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyFragment$Hd5s1UM0zAl_UnlWSWaoFK2NaKg implements Consumer {
    /**
     * Held for this consumer's lifetime, so the fragment stays reachable while this object is
     * referenced.
     */
    private final AgencyFragment f$0;

    public _$$Lambda$AgencyFragment$Hd5s1UM0zAl_UnlWSWaoFK2NaKg(AgencyFragment agencyFragment) {
        this.f$0 = agencyFragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Throws ClassCastException if the emitted value is not a SubordinateDataBean.
        AgencyFragment._lambda$initObservable$20(this.f$0, (SubordinateDataBean) obj);
    }
}
