/*
 * RxJava Consumer bound to one AgencyHierarchy that forwards each value, without casting, together
 * with that object to _lambda$initObservable$10.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyHierarchy$RpsBs9v5Wh07IZzQjZbz_JoVek4 implements Consumer {
    /**
     * Fixed at construction, so every call targets the same AgencyHierarchy.
     */
    private final /* synthetic */ AgencyHierarchy f$0;

    public /* synthetic */ _$$Lambda$AgencyHierarchy$RpsBs9v5Wh07IZzQjZbz_JoVek4(AgencyHierarchy agencyHierarchy) {
        this.f$0 = agencyHierarchy;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyHierarchy._lambda$initObservable$10(this.f$0, obj);
    }
}
