/*
 * RxJava Consumer bound to one AgencyHierarchy that casts each value to ProfileBean and passes
 * both to the static _lambda$initObservable$12.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.ProfileBean;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyHierarchy$011hK6_bluBkF9LRbE6ywBJ4xaM implements Consumer {
    private final /* synthetic */ AgencyHierarchy f$0;

    public /* synthetic */ _$$Lambda$AgencyHierarchy$011hK6_bluBkF9LRbE6ywBJ4xaM(AgencyHierarchy agencyHierarchy) {
        this.f$0 = agencyHierarchy;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // A value that is not a ProfileBean fails here with ClassCastException; null passes
        // through.
        AgencyHierarchy._lambda$initObservable$12(this.f$0, (ProfileBean) obj);
    }
}
