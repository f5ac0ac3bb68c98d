/*
 * A stateless RxJava Consumer that hands each Throwable it receives to the static
 * AgencyFragment._lambda$initObservable$40.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyFragmentInitObservable40Consumer implements Consumer {
    /**
     * One shared instance serves every caller, because nothing is stored.
     */
    public static final AgencyFragmentInitObservable40Consumer INSTANCE = new AgencyFragmentInitObservable40Consumer();

    private AgencyFragmentInitObservable40Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$40((Throwable) obj);
    }
}
