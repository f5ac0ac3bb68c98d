/*
 * A stateless RxJava Consumer that hands each Throwable it receives to the static
 * AgencyFragment._lambda$initObservable$4.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyFragmentInitObservable4Consumer implements Consumer {
    /**
     * One shared instance serves every caller, because nothing is stored.
     */
    public static final AgencyFragmentInitObservable4Consumer INSTANCE = new AgencyFragmentInitObservable4Consumer();

    private AgencyFragmentInitObservable4Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$4((Throwable) obj);
    }
}
