/*
 * Adapts an RxJava Consumer to AgencyFragment._lambda$initObservable$11, passing along the
 * fragment it was built with and each ViewPagerPageScrollEvent it receives.
 */
package com.pelvilor.main.framents;

import com.jakewharton.rxbinding2.support.v4.view.ViewPagerPageScrollEvent;

import io.reactivex.functions.Consumer;

public final class AgencyFragmentInitObservable11Consumer implements Consumer {
    private final AgencyFragment f$0;

    public AgencyFragmentInitObservable11Consumer(AgencyFragment agencyFragment) {
        this.f$0 = agencyFragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // The cast throws ClassCastException if the stream emits any other type.
        AgencyFragment._lambda$initObservable$11(this.f$0, (ViewPagerPageScrollEvent) obj);
    }
}
