/*
 * Error Consumer that forwards each Throwable to the static
 * AgencyFragment._lambda$initObservable$6.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyFragment$OtbJ70Mn6W_6jnevRuvNP_zoS0w implements Consumer {
    /**
     * Reused by all callers, since the consumer keeps no state.
     */
    public static final _$$Lambda$AgencyFragment$OtbJ70Mn6W_6jnevRuvNP_zoS0w INSTANCE = new _$$Lambda$AgencyFragment$OtbJ70Mn6W_6jnevRuvNP_zoS0w();

    private _$$Lambda$AgencyFragment$OtbJ70Mn6W_6jnevRuvNP_zoS0w() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$6((Throwable) obj);
    }
}
