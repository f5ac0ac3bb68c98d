/*
 * Tests each SubMemberBean from an RxJava stream by calling AgencyMember$1._lambda$getAdapter$0
 * and returns that boolean unchanged.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.SubMemberBean;

import io.reactivex.functions.Predicate;

public final class AgencyMemberAdapterPredicate implements Predicate {
    /**
     * Holds no state, so one shared instance can be used by every subscription.
     */
    public static final AgencyMemberAdapterPredicate INSTANCE = new AgencyMemberAdapterPredicate();

    private AgencyMemberAdapterPredicate() {
    }

    @Override
    public final boolean test(Object obj) throws Exception {
        return AgencyMember$1._lambda$getAdapter$0((SubMemberBean) obj);
    }
}
