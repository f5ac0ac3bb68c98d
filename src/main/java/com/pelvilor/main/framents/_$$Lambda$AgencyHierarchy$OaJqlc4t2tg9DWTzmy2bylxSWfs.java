/*
 * RxJava Consumer holding one AgencyHierarchy; each value goes uncast, along with that object, to
 * the static _lambda$initObservable$8.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyHierarchy$OaJqlc4t2tg9DWTzmy2bylxSWfs implements Consumer {
    private final /* synthetic */ AgencyHierarchy f$0;

    public /* synthetic */ _$$Lambda$AgencyHierarchy$OaJqlc4t2tg9DWTzmy2bylxSWfs(AgencyHierarchy agencyHierarchy) {
        this.f$0 = agencyHierarchy;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // With no cast, a value of any type, or null, reaches the target.
        AgencyHierarchy._lambda$initObservable$8(this.f$0, obj);
    }
}
