/*
 * RxJava Consumer holding one AgencyHierarchy; each value is passed uncast, with that object, to
 * _lambda$initObservable$4.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyHierarchy$muDXlK0vQ_VaMDduVbL_wVyrx10 implements Consumer {
    private final /* synthetic */ AgencyHierarchy f$0;

    public /* synthetic */ _$$Lambda$AgencyHierarchy$muDXlK0vQ_VaMDduVbL_wVyrx10(AgencyHierarchy agencyHierarchy) {
        this.f$0 = agencyHierarchy;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // No cast is applied, so any value type, or null, reaches the target method.
        AgencyHierarchy._lambda$initObservable$4(this.f$0, obj);
    }
}
