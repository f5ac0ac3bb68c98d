/*
 * Stateless RxJava Consumer forwarding each Throwable to
 * AgencyMemberDetail._lambda$initObservable$15; only the shared INSTANCE exists because the
 * constructor is private, and the cast fails for any non-Throwable item.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMemberDetail$4IFw8s5dO9wUjzJeavPJ_d5yzxM implements Consumer {
    public static final _$$Lambda$AgencyMemberDetail$4IFw8s5dO9wUjzJeavPJ_d5yzxM INSTANCE = new _$$Lambda$AgencyMemberDetail$4IFw8s5dO9wUjzJeavPJ_d5yzxM();

    private _$$Lambda$AgencyMemberDetail$4IFw8s5dO9wUjzJeavPJ_d5yzxM() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMemberDetail._lambda$initObservable$15((Throwable) obj);
    }
}
