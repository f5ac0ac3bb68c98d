/*
 * Stateless Consumer of Throwables, reached through one shared INSTANCE, that hands each Throwable
 * to the static AgencyChargeRecord._lambda$initObservable$7 without any AgencyChargeRecord object.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyChargeRecord$mw3Nm239coJ8U8QLaMf0WvQDmFI implements Consumer {
    /**
     * No state is captured, so one instance is reused and the private constructor prevents others.
     */
    public static final _$$Lambda$AgencyChargeRecord$mw3Nm239coJ8U8QLaMf0WvQDmFI INSTANCE = new _$$Lambda$AgencyChargeRecord$mw3Nm239coJ8U8QLaMf0WvQDmFI();

    private _$$Lambda$AgencyChargeRecord$mw3Nm239coJ8U8QLaMf0WvQDmFI() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyChargeRecord._lambda$initObservable$7((Throwable) obj);
    }
}
