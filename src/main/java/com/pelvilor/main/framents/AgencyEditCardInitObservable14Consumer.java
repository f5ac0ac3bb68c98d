/*
 * Stateless RxJava Consumer that forwards each Throwable to
 * AgencyEditCard._lambda$initObservable$14; callers share INSTANCE, and a non-Throwable item fails
 * the cast with ClassCastException.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyEditCardInitObservable14Consumer implements Consumer {
    public static final AgencyEditCardInitObservable14Consumer INSTANCE = new AgencyEditCardInitObservable14Consumer();

    private AgencyEditCardInitObservable14Consumer() {
        int i = 4 ^ 4;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyEditCard._lambda$initObservable$14((Throwable) obj);
    }
}
