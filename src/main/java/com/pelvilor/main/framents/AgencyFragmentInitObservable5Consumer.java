/*
 * Adapts an RxJava Consumer to AgencyFragment._lambda$initObservable$5, passing along the fragment
 * it was built with and each ViewScrollChangeEvent it receives.
 */
package com.pelvilor.main.framents;

import com.jakewharton.rxbinding2.view.ViewScrollChangeEvent;

import io.reactivex.functions.Consumer;

public final class AgencyFragmentInitObservable5Consumer implements Consumer {
    private final AgencyFragment f$0;

    public AgencyFragmentInitObservable5Consumer(AgencyFragment agencyFragment) {
        this.f$0 = agencyFragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // The cast throws ClassCastException if the stream emits any other type.
        AgencyFragment._lambda$initObservable$5(this.f$0, (ViewScrollChangeEvent) obj);
    }
}
