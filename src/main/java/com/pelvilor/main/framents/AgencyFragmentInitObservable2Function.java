/*
 * An RxJava Function that maps each item, untyped and uncast, through
 * AgencyFragment._lambda$initObservable$2 together with the fragment given at construction.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class AgencyFragmentInitObservable2Function implements Function {
    private final AgencyFragment f$0;

    public AgencyFragmentInitObservable2Function(AgencyFragment agencyFragment) {
        this.f$0 = agencyFragment;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // The item is passed as Object, so no cast can fail here.
        return AgencyFragment._lambda$initObservable$2(this.f$0, obj);
    }
}
