/*
 * Stateless Consumer of Throwables, reached through one shared INSTANCE, that hands each Throwable
 * to the static AgencyChargeRecord._lambda$initObservable$5 without any AgencyChargeRecord object.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyChargeRecord$TivOGd5QDTWmRzjR5bESEVE3WJU implements Consumer {
    /**
     * No state is captured, so a single instance is reused and the private constructor prevents
     * others.
     */
    public static final _$$Lambda$AgencyChargeRecord$TivOGd5QDTWmRzjR5bESEVE3WJU INSTANCE = new _$$Lambda$AgencyChargeRecord$TivOGd5QDTWmRzjR5bESEVE3WJU();

    private _$$Lambda$AgencyChargeRecord$TivOGd5QDTWmRzjR5bESEVE3WJU() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyChargeRecord._lambda$initObservable$5((Throwable) obj);
    }
}
