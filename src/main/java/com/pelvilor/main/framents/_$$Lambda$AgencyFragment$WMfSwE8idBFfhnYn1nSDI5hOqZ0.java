/*
 * Filters AgencyButtonBean items, letting through only those for which the static
 * AgencyFragment._lambda$initObservable$26 returns true.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.AgencyButtonBean;

import io.reactivex.functions.Predicate;

public final class _$$Lambda$AgencyFragment$WMfSwE8idBFfhnYn1nSDI5hOqZ0 implements Predicate {
    /**
     * One stateless instance shared by every use.
     */
    public static final _$$Lambda$AgencyFragment$WMfSwE8idBFfhnYn1nSDI5hOqZ0 INSTANCE = new _$$Lambda$AgencyFragment$WMfSwE8idBFfhnYn1nSDI5hOqZ0();

    private _$$Lambda$AgencyFragment$WMfSwE8idBFfhnYn1nSDI5hOqZ0() {
    }

    @Override
    public final boolean test(Object obj) throws Exception {
        return AgencyFragment._lambda$initObservable$26((AgencyButtonBean) obj);
    }
}
