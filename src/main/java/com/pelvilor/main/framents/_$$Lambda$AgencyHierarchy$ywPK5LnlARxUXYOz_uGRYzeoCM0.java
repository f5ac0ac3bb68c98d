/*
 * RxJava Consumer bound to one AgencyHierarchy that casts each value to StateData.DataStatus and
 * passes both to the static _lambda$initObservable$2.
 */
package com.pelvilor.main.framents;

import com.pelvilor.common.StateData;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyHierarchy$ywPK5LnlARxUXYOz_uGRYzeoCM0 implements Consumer {
    private final /* synthetic */ AgencyHierarchy f$0;

    public /* synthetic */ _$$Lambda$AgencyHierarchy$ywPK5LnlARxUXYOz_uGRYzeoCM0(AgencyHierarchy agencyHierarchy) {
        this.f$0 = agencyHierarchy;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // A value of any other type fails here with ClassCastException; null passes the cast
        // unchanged.
        AgencyHierarchy._lambda$initObservable$2(this.f$0, (StateData.DataStatus) obj);
    }
}
