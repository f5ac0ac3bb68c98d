/*
 * Stateless RxJava Consumer handing each Throwable to AgencyEditCard._lambda$initObservable$11;
 * one shared INSTANCE exists because the constructor is private.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyEditCardInitObservable11Consumer implements Consumer {
    public static final AgencyEditCardInitObservable11Consumer INSTANCE = new AgencyEditCardInitObservable11Consumer();

    private AgencyEditCardInitObservable11Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyEditCard._lambda$initObservable$11((Throwable) obj);
    }
}
