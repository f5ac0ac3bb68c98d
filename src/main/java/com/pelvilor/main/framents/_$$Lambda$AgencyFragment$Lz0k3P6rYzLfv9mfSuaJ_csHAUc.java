/*
 * Reacts to each AgencyButtonBean reaching this Consumer by calling
 * AgencyFragment._lambda$initObservable$45 with the captured fragment and that bean.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.AgencyButtonBean;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyFragment$Lz0k3P6rYzLfv9mfSuaJ_csHAUc implements Consumer {
    /**
     * The fragment, fixed at construction and supplied first on every call.
     */
    private final AgencyFragment f$0;

    public _$$Lambda$AgencyFragment$Lz0k3P6rYzLfv9mfSuaJ_csHAUc(AgencyFragment agencyFragment) {
        this.f$0 = agencyFragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$45(this.f$0, (AgencyButtonBean) obj);
    }
}
