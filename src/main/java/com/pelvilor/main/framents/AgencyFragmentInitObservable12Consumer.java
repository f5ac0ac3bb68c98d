/*
 * A stateless RxJava Consumer that hands each Throwable it receives to the static
 * AgencyFragment._lambda$initObservable$12.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyFragmentInitObservable12Consumer implements Consumer {
    /**
     * One shared instance serves every caller, because the class holds no state.
     */
    public static final AgencyFragmentInitObservable12Consumer INSTANCE = new AgencyFragmentInitObservable12Consumer();

    private AgencyFragmentInitObservable12Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$12((Throwable) obj);
    }
}
