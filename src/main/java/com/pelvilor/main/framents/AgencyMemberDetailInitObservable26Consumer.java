/*
 * Stateless RxJava Consumer that hands each Throwable it receives to
 * AgencyMemberDetail._lambda$initObservable$26, shared through one INSTANCE.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyMemberDetailInitObservable26Consumer implements Consumer {
    public static final AgencyMemberDetailInitObservable26Consumer INSTANCE = new AgencyMemberDetailInitObservable26Consumer();

    private AgencyMemberDetailInitObservable26Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Any value that is not a Throwable fails this cast with ClassCastException.
        AgencyMemberDetail._lambda$initObservable$26((Throwable) obj);
    }
}
