/*
 * Handles each emitted AgencyButtonBean by calling AgencyFragment._lambda$initObservable$39 with
 * the fragment captured at construction.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.AgencyButtonBean;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyFragment$RjmeNvqdqqghO_poJqVYq3TbH2I implements Consumer {
    /**
     * Captured fragment, passed first on each accept and kept reachable by this object.
     */
    private final AgencyFragment f$0;

    public _$$Lambda$AgencyFragment$RjmeNvqdqqghO_poJqVYq3TbH2I(AgencyFragment agencyFragment) {
        this.f$0 = agencyFragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$39(this.f$0, (AgencyButtonBean) obj);
    }
}
