/*
 * Stateless RxJava Consumer forwarding each Throwable to
 * AgencyMemberDetail._lambda$initObservable$9; only the static INSTANCE exists, as nothing outside
 * can call the private constructor.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMemberDetail$jU3gQKScjiNpPRd4YZEmTpFUe8g implements Consumer {
    public static final _$$Lambda$AgencyMemberDetail$jU3gQKScjiNpPRd4YZEmTpFUe8g INSTANCE = new _$$Lambda$AgencyMemberDetail$jU3gQKScjiNpPRd4YZEmTpFUe8g();

    private _$$Lambda$AgencyMemberDetail$jU3gQKScjiNpPRd4YZEmTpFUe8g() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMemberDetail._lambda$initObservable$9((Throwable) obj);
    }
}
