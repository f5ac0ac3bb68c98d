/*
 * A stateless RxJava Consumer that hands each Throwable it receives to the static
 * AgencyFragment._lambda$initObservable$46.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyFragmentInitObservable46Consumer implements Consumer {
    /**
     * One shared instance serves every caller, because nothing is stored.
     */
    public static final AgencyFragmentInitObservable46Consumer INSTANCE = new AgencyFragmentInitObservable46Consumer();

    private AgencyFragmentInitObservable46Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$46((Throwable) obj);
    }
}
