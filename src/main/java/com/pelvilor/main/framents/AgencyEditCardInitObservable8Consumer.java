/*
 * Stateless RxJava Consumer forwarding each Throwable to AgencyEditCard._lambda$initObservable$8;
 * the private constructor makes the shared INSTANCE the only instance.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyEditCardInitObservable8Consumer implements Consumer {
    public static final AgencyEditCardInitObservable8Consumer INSTANCE = new AgencyEditCardInitObservable8Consumer();

    private AgencyEditCardInitObservable8Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyEditCard._lambda$initObservable$8((Throwable) obj);
    }
}
