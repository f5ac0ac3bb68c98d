/*
 * Stateless RxJava Consumer handing each Throwable to AgencyMember._lambda$initObservable$2; the
 * private constructor leaves the static INSTANCE as the only object callers can use.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMember$C5FrgDKPmG_RHtE8RvqteEklLyQ implements Consumer {
    public static final _$$Lambda$AgencyMember$C5FrgDKPmG_RHtE8RvqteEklLyQ INSTANCE = new _$$Lambda$AgencyMember$C5FrgDKPmG_RHtE8RvqteEklLyQ();

    private _$$Lambda$AgencyMember$C5FrgDKPmG_RHtE8RvqteEklLyQ() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMember._lambda$initObservable$2((Throwable) obj);
    }
}
