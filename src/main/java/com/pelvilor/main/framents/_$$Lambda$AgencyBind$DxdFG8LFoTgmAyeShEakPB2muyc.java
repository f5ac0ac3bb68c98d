/*
 * Stateless Consumer of Throwables, reached through one shared INSTANCE, that hands each Throwable
 * to the static AgencyBind._lambda$initObservable$13 without any AgencyBind object.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyBind$DxdFG8LFoTgmAyeShEakPB2muyc implements Consumer {
    /**
     * With no captured state, a single instance is reused everywhere, and the private constructor
     * stops further copies.
     */
    public static final _$$Lambda$AgencyBind$DxdFG8LFoTgmAyeShEakPB2muyc INSTANCE = new _$$Lambda$AgencyBind$DxdFG8LFoTgmAyeShEakPB2muyc();

    private _$$Lambda$AgencyBind$DxdFG8LFoTgmAyeShEakPB2muyc() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyBind._lambda$initObservable$13((Throwable) obj);
    }
}
