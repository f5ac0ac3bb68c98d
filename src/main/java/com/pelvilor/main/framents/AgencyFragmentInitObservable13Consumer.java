/*
 * An RxJava Consumer that forwards each Integer, together with the fragment given at construction,
 * to AgencyFragment._lambda$initObservable$13.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyFragmentInitObservable13Consumer implements Consumer {
    /**
     * The fragment passed to the target on every call.
     */
    private final AgencyFragment f$0;

    public AgencyFragmentInitObservable13Consumer(AgencyFragment agencyFragment) {
        this.f$0 = agencyFragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyFragment._lambda$initObservable$13(this.f$0, (Integer) obj);
    }
}
