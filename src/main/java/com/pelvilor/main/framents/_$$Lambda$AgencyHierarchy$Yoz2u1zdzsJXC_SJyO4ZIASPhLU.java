/*
 * Stateless RxJava Consumer that casts each value to Throwable and hands it to
 * AgencyHierarchy._lambda$initObservable$11; other types fail at the cast.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyHierarchy$Yoz2u1zdzsJXC_SJyO4ZIASPhLU implements Consumer {
    /**
     * Captures nothing, so this single instance is shared by every use.
     */
    public static final /* synthetic */ _$$Lambda$AgencyHierarchy$Yoz2u1zdzsJXC_SJyO4ZIASPhLU INSTANCE = new _$$Lambda$AgencyHierarchy$Yoz2u1zdzsJXC_SJyO4ZIASPhLU();

    private /* synthetic */ _$$Lambda$AgencyHierarchy$Yoz2u1zdzsJXC_SJyO4ZIASPhLU() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyHierarchy._lambda$initObservable$11((Throwable) obj);
    }
}
