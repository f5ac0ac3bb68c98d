/*
 * Receives stream errors as a Consumer and forwards each Throwable to the static
 * AgencyFragment._lambda$initObservable$37.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyFragment$8DNaoN8d0gtq_tTNcz2ym8_qivI implements Consumer {
    /**
     * Stateless, so every subscription can share this instance.
     */
    public static final _$$Lambda$AgencyFragment$8DNaoN8d0gtq_tTNcz2ym8_qivI INSTANCE = new _$$Lambda$AgencyFragment$8DNaoN8d0gtq_tTNcz2ym8_qivI();

    private _$$Lambda$AgencyFragment$8DNaoN8d0gtq_tTNcz2ym8_qivI() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$37((Throwable) obj);
    }
}
