/*
 * A stateless RxJava Consumer that hands each Throwable it receives to the static
 * AgencyFragment._lambda$initObservable$43.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyFragmentInitObservable43Consumer implements Consumer {
    /**
     * One shared instance serves every caller, because nothing is stored.
     */
    public static final AgencyFragmentInitObservable43Consumer INSTANCE = new AgencyFragmentInitObservable43Consumer();

    private AgencyFragmentInitObservable43Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$43((Throwable) obj);
    }
}
