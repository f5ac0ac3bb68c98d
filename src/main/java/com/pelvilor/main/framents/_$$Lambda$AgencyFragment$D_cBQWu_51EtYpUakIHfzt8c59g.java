/*
 * Forwards each received Throwable to the static AgencyFragment._lambda$initObservable$31; no
 * fragment instance is involved.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyFragment$D_cBQWu_51EtYpUakIHfzt8c59g implements Consumer {
    /**
     * One reusable instance, since nothing is captured.
     */
    public static final _$$Lambda$AgencyFragment$D_cBQWu_51EtYpUakIHfzt8c59g INSTANCE = new _$$Lambda$AgencyFragment$D_cBQWu_51EtYpUakIHfzt8c59g();

    private _$$Lambda$AgencyFragment$D_cBQWu_51EtYpUakIHfzt8c59g() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$31((Throwable) obj);
    }
}
