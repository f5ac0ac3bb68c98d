/*
 * Maps each Integer in a stream to a new value through AgencyFragment._lambda$initObservable$19,
 * which receives the captured fragment as its first argument.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class _$$Lambda$AgencyFragment$4YG4doul58LuS0EYUbMGUkw2b7E implements Function {
    /**
     * Set once in the constructor; every apply call uses this same fragment.
     */
    private final AgencyFragment f$0;

    public _$$Lambda$AgencyFragment$4YG4doul58LuS0EYUbMGUkw2b7E(AgencyFragment agencyFragment) {
        this.f$0 = agencyFragment;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return AgencyFragment._lambda$initObservable$19(this.f$0, (Integer) obj);
    }
}
