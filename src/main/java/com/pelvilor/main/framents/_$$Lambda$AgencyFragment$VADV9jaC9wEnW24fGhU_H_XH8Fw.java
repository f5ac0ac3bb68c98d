/*
 * Forwards each Throwable this Consumer receives to the static
 * AgencyFragment._lambda$initObservable$34, without a fragment instance.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyFragment$VADV9jaC9wEnW24fGhU_H_XH8Fw implements Consumer {
    /**
     * Single shared instance, since nothing is captured.
     */
    public static final _$$Lambda$AgencyFragment$VADV9jaC9wEnW24fGhU_H_XH8Fw INSTANCE = new _$$Lambda$AgencyFragment$VADV9jaC9wEnW24fGhU_H_XH8Fw();

    private _$$Lambda$AgencyFragment$VADV9jaC9wEnW24fGhU_H_XH8Fw() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$34((Throwable) obj);
    }
}
