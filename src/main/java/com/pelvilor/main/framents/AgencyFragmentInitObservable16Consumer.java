/*
 * An RxJava Consumer that forwards each Integer, together with the fragment given at construction,
 * to AgencyFragment._lambda$initObservable$16.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyFragmentInitObservable16Consumer implements Consumer {
    private final AgencyFragment f$0;

    public AgencyFragmentInitObservable16Consumer(AgencyFragment agencyFragment) {
        this.f$0 = agencyFragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Any exception from the target propagates to the RxJava caller.
        AgencyFragment._lambda$initObservable$16(this.f$0, (Integer) obj);
    }
}
