/*
 * Stateless RxJava Consumer that sends each Throwable to AgencyMember._lambda$initObservable$5;
 * callers reuse the single INSTANCE, since the constructor is private.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMember$cu_7wocLJVoZPNy7EaTk6lIpXAQ implements Consumer {
    public static final _$$Lambda$AgencyMember$cu_7wocLJVoZPNy7EaTk6lIpXAQ INSTANCE = new _$$Lambda$AgencyMember$cu_7wocLJVoZPNy7EaTk6lIpXAQ();

    private _$$Lambda$AgencyMember$cu_7wocLJVoZPNy7EaTk6lIpXAQ() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMember._lambda$initObservable$5((Throwable) obj);
    }
}
