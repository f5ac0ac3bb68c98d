/*
 * Stateless RxJava Consumer forwarding each Throwable to AgencyEditCard._lambda$initObservable$17,
 * reached only through the shared INSTANCE since its constructor is private.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyEditCardInitObservable17Consumer implements Consumer {
    public static final AgencyEditCardInitObservable17Consumer INSTANCE = new AgencyEditCardInitObservable17Consumer();

    private AgencyEditCardInitObservable17Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyEditCard._lambda$initObservable$17((Throwable) obj);
    }
}
