/*
 * Stateless Consumer of Throwables, reached through one shared INSTANCE, that hands each Throwable
 * to the static AgencyChargeRecord._lambda$initObservable$9 without any AgencyChargeRecord object.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyChargeRecord$r9tpmFxA2gKt91suxullBrYGgvI implements Consumer {
    /**
     * No state is captured, so one instance is reused and the private constructor prevents others.
     */
    public static final _$$Lambda$AgencyChargeRecord$r9tpmFxA2gKt91suxullBrYGgvI INSTANCE = new _$$Lambda$AgencyChargeRecord$r9tpmFxA2gKt91suxullBrYGgvI();

    private _$$Lambda$AgencyChargeRecord$r9tpmFxA2gKt91suxullBrYGgvI() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyChargeRecord._lambda$initObservable$9((Throwable) obj);
    }
}
