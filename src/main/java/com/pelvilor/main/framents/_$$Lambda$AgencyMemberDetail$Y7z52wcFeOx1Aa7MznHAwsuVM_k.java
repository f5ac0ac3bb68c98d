/*
 * Stateless RxJava Consumer passing each Throwable to
 * AgencyMemberDetail._lambda$initObservable$13; its private constructor makes the static INSTANCE
 * the one object callers can use, shared wherever it is passed.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMemberDetail$Y7z52wcFeOx1Aa7MznHAwsuVM_k implements Consumer {
    public static final _$$Lambda$AgencyMemberDetail$Y7z52wcFeOx1Aa7MznHAwsuVM_k INSTANCE = new _$$Lambda$AgencyMemberDetail$Y7z52wcFeOx1Aa7MznHAwsuVM_k();

    private _$$Lambda$AgencyMemberDetail$Y7z52wcFeOx1Aa7MznHAwsuVM_k() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMemberDetail._lambda$initObservable$13((Throwable) obj);
    }
}
