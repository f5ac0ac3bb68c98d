/*
 * Stateless RxJava Consumer sending each Throwable to
 * AgencyMemberDetail._lambda$initObservable$23; the static INSTANCE, created when the class loads,
 * is the only object since the constructor is private.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMemberDetail$og5oNoQUyLCIFRfwLdgbnnl5Kzg implements Consumer {
    public static final _$$Lambda$AgencyMemberDetail$og5oNoQUyLCIFRfwLdgbnnl5Kzg INSTANCE = new _$$Lambda$AgencyMemberDetail$og5oNoQUyLCIFRfwLdgbnnl5Kzg();

    static {
        int i = 2 & 0;
    }

    private _$$Lambda$AgencyMemberDetail$og5oNoQUyLCIFRfwLdgbnnl5Kzg() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMemberDetail._lambda$initObservable$23((Throwable) obj);
    }
}
