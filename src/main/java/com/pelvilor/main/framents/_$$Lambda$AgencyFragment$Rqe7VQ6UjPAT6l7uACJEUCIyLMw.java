/*
 * Consumes SubordinateDataBean values by handing each one, with the captured fragment, to
 * AgencyFragment._lambda$initObservable$21.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.SubordinateDataBean;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyFragment$Rqe7VQ6UjPAT6l7uACJEUCIyLMw implements Consumer {
    /**
     * Set once in the constructor and used on every call.
     */
    private final AgencyFragment f$0;

    public _$$Lambda$AgencyFragment$Rqe7VQ6UjPAT6l7uACJEUCIyLMw(AgencyFragment agencyFragment) {
        this.f$0 = agencyFragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // A value of another type fails the cast with ClassCastException before the delegate runs.
        AgencyFragment._lambda$initObservable$21(this.f$0, (SubordinateDataBean) obj);
    }
}
