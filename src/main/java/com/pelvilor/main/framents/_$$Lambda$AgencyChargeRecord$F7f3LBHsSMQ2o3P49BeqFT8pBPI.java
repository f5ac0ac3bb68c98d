/*
 * Stateless Consumer of Throwables, reached through one shared INSTANCE, that hands each Throwable
 * to the static AgencyChargeRecord._lambda$initObservable$3 without any AgencyChargeRecord object.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyChargeRecord$F7f3LBHsSMQ2o3P49BeqFT8pBPI implements Consumer {
    /**
     * No state is captured, so one instance is reused and the private constructor prevents others.
     */
    public static final _$$Lambda$AgencyChargeRecord$F7f3LBHsSMQ2o3P49BeqFT8pBPI INSTANCE = new _$$Lambda$AgencyChargeRecord$F7f3LBHsSMQ2o3P49BeqFT8pBPI();

    private _$$Lambda$AgencyChargeRecord$F7f3LBHsSMQ2o3P49BeqFT8pBPI() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyChargeRecord._lambda$initObservable$3((Throwable) obj);
    }
}
