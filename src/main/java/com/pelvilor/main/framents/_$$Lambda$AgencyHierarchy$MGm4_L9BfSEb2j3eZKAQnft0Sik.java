/*
 * Stateless RxJava Consumer that casts each value to Throwable and forwards it to
 * AgencyHierarchy._lambda$initObservable$7, with no receiver involved.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyHierarchy$MGm4_L9BfSEb2j3eZKAQnft0Sik implements Consumer {
    /**
     * Assigned in the static block below, which runs once when the class is initialized, so reads
     * through the class never see it unset.
     */
    public static final /* synthetic */ _$$Lambda$AgencyHierarchy$MGm4_L9BfSEb2j3eZKAQnft0Sik INSTANCE;

    static {
        int i = 4 | 4;
        INSTANCE = new _$$Lambda$AgencyHierarchy$MGm4_L9BfSEb2j3eZKAQnft0Sik();
    }

    private /* synthetic */ _$$Lambda$AgencyHierarchy$MGm4_L9BfSEb2j3eZKAQnft0Sik() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyHierarchy._lambda$initObservable$7((Throwable) obj);
    }
}
