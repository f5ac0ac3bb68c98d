/*
 * Passes each received Throwable on to the static AgencyFragment._lambda$initObservable$25 and
 * holds no fragment reference.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyFragment$NmSbIWzCCNnwqrRxkFhbGzIhQ4U implements Consumer {
    /**
     * The private constructor makes this the only instance.
     */
    public static final _$$Lambda$AgencyFragment$NmSbIWzCCNnwqrRxkFhbGzIhQ4U INSTANCE = new _$$Lambda$AgencyFragment$NmSbIWzCCNnwqrRxkFhbGzIhQ4U();

    private _$$Lambda$AgencyFragment$NmSbIWzCCNnwqrRxkFhbGzIhQ4U() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$25((Throwable) obj);
    }
}
