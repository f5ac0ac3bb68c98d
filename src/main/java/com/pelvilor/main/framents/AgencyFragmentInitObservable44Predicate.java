/*
 * A stateless RxJava Predicate whose test result for each AgencyButtonBean is exactly what the
 * static AgencyFragment._lambda$initObservable$44 returns.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.AgencyButtonBean;

import io.reactivex.functions.Predicate;

public final class AgencyFragmentInitObservable44Predicate implements Predicate {
    public static final AgencyFragmentInitObservable44Predicate INSTANCE = new AgencyFragmentInitObservable44Predicate();

    private AgencyFragmentInitObservable44Predicate() {
    }

    @Override
    public final boolean test(Object obj) throws Exception {
        // Items of any other type fail the cast with ClassCastException.
        return AgencyFragment._lambda$initObservable$44((AgencyButtonBean) obj);
    }
}
