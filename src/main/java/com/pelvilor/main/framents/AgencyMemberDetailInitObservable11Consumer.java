/*
 * Stateless RxJava Consumer that hands each Throwable it receives to
 * AgencyMemberDetail._lambda$initObservable$11, shared through one INSTANCE.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyMemberDetailInitObservable11Consumer implements Consumer {
    public static final AgencyMemberDetailInitObservable11Consumer INSTANCE = new AgencyMemberDetailInitObservable11Consumer();

    private AgencyMemberDetailInitObservable11Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Any value that is not a Throwable fails this cast with ClassCastException.
        AgencyMemberDetail._lambda$initObservable$11((Throwable) obj);
    }
}
