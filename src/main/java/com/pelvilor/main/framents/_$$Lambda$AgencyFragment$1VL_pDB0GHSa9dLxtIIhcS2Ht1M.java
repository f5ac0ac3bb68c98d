/*
 * Filters a stream of AgencyButtonBean items by delegating each test to the static
 * AgencyFragment._lambda$initObservable$41, keeping an item only when that method returns true.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.AgencyButtonBean;

import io.reactivex.functions.Predicate;

public final class _$$Lambda$AgencyFragment$1VL_pDB0GHSa9dLxtIIhcS2Ht1M implements Predicate {
    /**
     * Holds no state, so this one shared instance serves every subscriber; the private constructor
     * prevents others.
     */
    public static final _$$Lambda$AgencyFragment$1VL_pDB0GHSa9dLxtIIhcS2Ht1M INSTANCE = new _$$Lambda$AgencyFragment$1VL_pDB0GHSa9dLxtIIhcS2Ht1M();

    private _$$Lambda$AgencyFragment$1VL_pDB0GHSa9dLxtIIhcS2Ht1M() {
    }

    @Override
    public final boolean test(Object obj) throws Exception {
        return AgencyFragment._lambda$initObservable$41((AgencyButtonBean) obj);
    }
}
