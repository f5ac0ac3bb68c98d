/*
 * An RxJava Consumer that passes each AgencyButtonBean, with the fragment captured at
 * construction, to AgencyFragment._lambda$initObservable$42.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.AgencyButtonBean;

import io.reactivex.functions.Consumer;

public final class AgencyFragmentInitObservable42Consumer implements Consumer {
    private final AgencyFragment f$0;

    public AgencyFragmentInitObservable42Consumer(AgencyFragment agencyFragment) {
        this.f$0 = agencyFragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Exceptions from the target are rethrown to the RxJava caller.
        AgencyFragment._lambda$initObservable$42(this.f$0, (AgencyButtonBean) obj);
    }
}
