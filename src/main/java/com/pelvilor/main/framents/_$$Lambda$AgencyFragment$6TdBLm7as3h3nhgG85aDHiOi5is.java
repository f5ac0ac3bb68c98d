/*
 * Receives errors as a Throwable Consumer and forwards each one to the static
 * AgencyFragment._lambda$initObservable$22, without referring to any fragment instance.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyFragment$6TdBLm7as3h3nhgG85aDHiOi5is implements Consumer {
    /**
     * Needs no captured state, so one shared instance is reused.
     */
    public static final _$$Lambda$AgencyFragment$6TdBLm7as3h3nhgG85aDHiOi5is INSTANCE = new _$$Lambda$AgencyFragment$6TdBLm7as3h3nhgG85aDHiOi5is();

    private _$$Lambda$AgencyFragment$6TdBLm7as3h3nhgG85aDHiOi5is() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$22((Throwable) obj);
    }
}
