/*
 * RxJava Consumer that casts each value to Throwable and passes it with its bound AgencyHierarchy
 * to _lambda$loadData$16, so that target gets the object as well as the error.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyHierarchy$Tjvqr81070H3S6jNcLylMfd2vZE implements Consumer {
    private final /* synthetic */ AgencyHierarchy f$0;

    public /* synthetic */ _$$Lambda$AgencyHierarchy$Tjvqr81070H3S6jNcLylMfd2vZE(AgencyHierarchy agencyHierarchy) {
        this.f$0 = agencyHierarchy;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // A value that is not a Throwable fails at this cast with ClassCastException.
        AgencyHierarchy._lambda$loadData$16(this.f$0, (Throwable) obj);
    }
}
