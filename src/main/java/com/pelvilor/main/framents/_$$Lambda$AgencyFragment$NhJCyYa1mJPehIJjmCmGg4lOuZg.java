/*
 * Filters a stream of AgencyButtonBean, keeping the items for which the static
 * AgencyFragment._lambda$initObservable$50 returns true.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.AgencyButtonBean;

import io.reactivex.functions.Predicate;

public final class _$$Lambda$AgencyFragment$NhJCyYa1mJPehIJjmCmGg4lOuZg implements Predicate {
    /**
     * Stateless, so one instance is shared by every filter.
     */
    public static final _$$Lambda$AgencyFragment$NhJCyYa1mJPehIJjmCmGg4lOuZg INSTANCE = new _$$Lambda$AgencyFragment$NhJCyYa1mJPehIJjmCmGg4lOuZg();

    private _$$Lambda$AgencyFragment$NhJCyYa1mJPehIJjmCmGg4lOuZg() {
    }

    @Override
    public final boolean test(Object obj) throws Exception {
        // An exception thrown here travels down the stream as an error instead of a false result.
        return AgencyFragment._lambda$initObservable$50((AgencyButtonBean) obj);
    }
}
