/*
 * Stateless RxJava Consumer that hands each Throwable it receives to
 * AgencyMemberDetail._lambda$initObservable$5, shared through one INSTANCE.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyMemberDetailInitObservable5Consumer implements Consumer {
    public static final AgencyMemberDetailInitObservable5Consumer INSTANCE = new AgencyMemberDetailInitObservable5Consumer();

    private AgencyMemberDetailInitObservable5Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Any value that is not a Throwable fails this cast with ClassCastException.
        AgencyMemberDetail._lambda$initObservable$5((Throwable) obj);
    }
}
