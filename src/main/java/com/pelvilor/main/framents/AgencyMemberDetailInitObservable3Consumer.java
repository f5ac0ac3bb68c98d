/*
 * Stateless RxJava Consumer that hands each Throwable it receives to
 * AgencyMemberDetail._lambda$initObservable$3, shared through one INSTANCE.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyMemberDetailInitObservable3Consumer implements Consumer {
    public static final AgencyMemberDetailInitObservable3Consumer INSTANCE = new AgencyMemberDetailInitObservable3Consumer();

    private AgencyMemberDetailInitObservable3Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Any value that is not a Throwable fails this cast with ClassCastException.
        AgencyMemberDetail._lambda$initObservable$3((Throwable) obj);
    }
}
