/*
 * Stateless predicate shared through INSTANCE. Its test method casts each element to
 * ActivityClassBean and returns the answer of LiveActivity$4._lambda$onSuccess$0, so a non-bean
 * element throws ClassCastException.
 */
package com.pelvilor.sugar.activity;

import com.pelvilor.common.bean.ActivityClassBean;

import java.util.function.Predicate;

public final class LiveActivityActivityClassPredicate implements Predicate {

    public static final LiveActivityActivityClassPredicate INSTANCE = new LiveActivityActivityClassPredicate();

    private LiveActivityActivityClassPredicate() {
    }

    @Override
    public final boolean test(Object o) {
        return LiveActivity$4._lambda$onSuccess$0((ActivityClassBean) o);
    }
}
