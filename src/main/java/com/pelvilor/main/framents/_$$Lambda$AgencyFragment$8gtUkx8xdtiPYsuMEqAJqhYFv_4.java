/*
 * Passes each Throwable delivered to this Consumer on to the static
 * AgencyFragment._lambda$initObservable$14, so that method decides how the error is handled.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyFragment$8gtUkx8xdtiPYsuMEqAJqhYFv_4 implements Consumer {
    /**
     * The private constructor leaves this as the only instance.
     */
    public static final _$$Lambda$AgencyFragment$8gtUkx8xdtiPYsuMEqAJqhYFv_4 INSTANCE = new _$$Lambda$AgencyFragment$8gtUkx8xdtiPYsuMEqAJqhYFv_4();

    private _$$Lambda$AgencyFragment$8gtUkx8xdtiPYsuMEqAJqhYFv_4() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$14((Throwable) obj);
    }
}
