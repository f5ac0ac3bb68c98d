/*
 * Stateless RxJava Consumer sending each Throwable to AgencyEditCard._lambda$initObservable$22;
 * with no fields, the one shared INSTANCE serves every caller.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyEditCardInitObservable22Consumer implements Consumer {
    public static final AgencyEditCardInitObservable22Consumer INSTANCE = new AgencyEditCardInitObservable22Consumer();

    private AgencyEditCardInitObservable22Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyEditCard._lambda$initObservable$22((Throwable) obj);
    }
}
