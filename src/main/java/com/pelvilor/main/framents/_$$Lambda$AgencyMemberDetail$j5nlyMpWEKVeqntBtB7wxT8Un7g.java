/*
 * Stateless RxJava Consumer that sends each Throwable to
 * AgencyMemberDetail._lambda$initObservable$7; with a private constructor, the static INSTANCE is
 * the only object and is shared by all its users.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMemberDetail$j5nlyMpWEKVeqntBtB7wxT8Un7g implements Consumer {
    public static final _$$Lambda$AgencyMemberDetail$j5nlyMpWEKVeqntBtB7wxT8Un7g INSTANCE = new _$$Lambda$AgencyMemberDetail$j5nlyMpWEKVeqntBtB7wxT8Un7g();

    private _$$Lambda$AgencyMemberDetail$j5nlyMpWEKVeqntBtB7wxT8Un7g() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMemberDetail._lambda$initObservable$7((Throwable) obj);
    }
}
