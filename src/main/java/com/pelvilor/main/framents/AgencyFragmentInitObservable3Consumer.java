/*
 * An RxJava Consumer that forwards each CurrencyBean, together with the fragment given at
 * construction, to AgencyFragment._lambda$initObservable$3.
 */
package com.pelvilor.main.framents;

import com.pelvilor.common.bean.CurrencyBean;

import io.reactivex.functions.Consumer;

public final class AgencyFragmentInitObservable3Consumer implements Consumer {
    private final AgencyFragment f$0;

    public AgencyFragmentInitObservable3Consumer(AgencyFragment agencyFragment) {
        this.f$0 = agencyFragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // The cast throws ClassCastException if the stream emits a different type.
        AgencyFragment._lambda$initObservable$3(this.f$0, (CurrencyBean) obj);
    }
}
