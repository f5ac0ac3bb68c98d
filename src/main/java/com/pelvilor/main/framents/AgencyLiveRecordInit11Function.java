/*
 * Maps each CharSequence in an RxJava stream through AgencyLiveRecord._lambda$initObservable$11
 * and returns that method's result downstream.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class AgencyLiveRecordInit11Function implements Function {
    /**
     * Holds no state, so the shared INSTANCE suits every subscriber.
     */
    public static final AgencyLiveRecordInit11Function INSTANCE = new AgencyLiveRecordInit11Function();

    private AgencyLiveRecordInit11Function() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return AgencyLiveRecord._lambda$initObservable$11((CharSequence) obj);
    }
}
