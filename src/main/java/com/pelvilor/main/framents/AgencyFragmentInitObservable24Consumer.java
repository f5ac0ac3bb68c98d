/*
 * An RxJava Consumer that forwards each String, together with the fragment given at construction,
 * to AgencyFragment._lambda$initObservable$24.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyFragmentInitObservable24Consumer implements Consumer {
    private final AgencyFragment f$0;

    public AgencyFragmentInitObservable24Consumer(AgencyFragment agencyFragment) {
        this.f$0 = agencyFragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // The cast fails if a non-String item arrives.
        AgencyFragment._lambda$initObservable$24(this.f$0, (String) obj);
    }
}
