/*
 * RxJava Consumer bound to one AgencyHierarchy: each value is cast to ProfileBean and handed, with
 * that object, to _lambda$initObservable$14.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.ProfileBean;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyHierarchy$CYOChMyLfTv2KFV0L2PpYgMKFQM implements Consumer {
    /**
     * Set once in the constructor; every accept call targets this same AgencyHierarchy.
     */
    private final /* synthetic */ AgencyHierarchy f$0;

    public /* synthetic */ _$$Lambda$AgencyHierarchy$CYOChMyLfTv2KFV0L2PpYgMKFQM(AgencyHierarchy agencyHierarchy) {
        this.f$0 = agencyHierarchy;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyHierarchy._lambda$initObservable$14(this.f$0, (ProfileBean) obj);
    }
}
