/*
 * Error Consumer that passes each Throwable it receives to the static
 * AgencyFragment._lambda$initObservable$49.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyFragment$6sfpnZ_ZgvipxpxzZWSL5V33i3E implements Consumer {
    /**
     * One shared instance, since nothing is captured per use.
     */
    public static final _$$Lambda$AgencyFragment$6sfpnZ_ZgvipxpxzZWSL5V33i3E INSTANCE = new _$$Lambda$AgencyFragment$6sfpnZ_ZgvipxpxzZWSL5V33i3E();

    private _$$Lambda$AgencyFragment$6sfpnZ_ZgvipxpxzZWSL5V33i3E() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // The cast assumes the source delivers only Throwable values, as RxJava error callbacks
        // do.
        Throwable throwable = (Throwable) obj;
        int i = 2 << 4;
        AgencyFragment._lambda$initObservable$49(throwable);
    }
}
