/*
 * RxJava Function bound to one AgencyButtonsAdapter.Vh; apply passes the emitted object uncast to
 * AgencyButtonsAdapter.Vh._lambda$clickAsObservable$0 and returns that method's result unchanged.
 */
package com.pelvilor.main.adapter;

import io.reactivex.functions.Function;

public final class AgencyButtonsViewHolderClickFunction implements Function {
    private final AgencyButtonsAdapter.Vh f$0;

    public AgencyButtonsViewHolderClickFunction(AgencyButtonsAdapter.Vh agencyButtonsViewHolder) {
        this.f$0 = agencyButtonsViewHolder;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return AgencyButtonsAdapter.Vh._lambda$clickAsObservable$0(this.f$0, obj);
    }
}
