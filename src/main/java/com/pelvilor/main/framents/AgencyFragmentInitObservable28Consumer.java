/*
 * A stateless RxJava Consumer that hands each Throwable it receives to the static
 * AgencyFragment._lambda$initObservable$28.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyFragmentInitObservable28Consumer implements Consumer {
    /**
     * One shared instance serves every caller, because nothing is stored.
     */
    public static final AgencyFragmentInitObservable28Consumer INSTANCE = new AgencyFragmentInitObservable28Consumer();

    private AgencyFragmentInitObservable28Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$28((Throwable) obj);
    }
}
