/*
 * Sends every Throwable delivered to this Consumer to the static
 * AgencyFragment._lambda$initObservable$10.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyFragment$OGywgFw5llnZWNuHTSXblHBiOEo implements Consumer {
    /**
     * One shared instance suffices because nothing is captured.
     */
    public static final _$$Lambda$AgencyFragment$OGywgFw5llnZWNuHTSXblHBiOEo INSTANCE = new _$$Lambda$AgencyFragment$OGywgFw5llnZWNuHTSXblHBiOEo();

    private _$$Lambda$AgencyFragment$OGywgFw5llnZWNuHTSXblHBiOEo() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$10((Throwable) obj);
    }
}
