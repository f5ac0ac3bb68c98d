/*
 * Error Consumer that forwards every Throwable it receives to the static
 * AgencyFragment._lambda$initObservable$8.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyFragment$M92hemRKMT1FBGaLljh9YMv7JLw implements Consumer {
    /**
     * No captured state, so a single shared instance is used.
     */
    public static final _$$Lambda$AgencyFragment$M92hemRKMT1FBGaLljh9YMv7JLw INSTANCE = new _$$Lambda$AgencyFragment$M92hemRKMT1FBGaLljh9YMv7JLw();

    private _$$Lambda$AgencyFragment$M92hemRKMT1FBGaLljh9YMv7JLw() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$8((Throwable) obj);
    }
}
