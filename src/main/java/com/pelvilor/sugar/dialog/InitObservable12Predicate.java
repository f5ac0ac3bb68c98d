/*
 * Stateless RxJava Predicate shared through INSTANCE; test casts each value to Boolean and returns
 * whatever initObservable12 decides, so a non-Boolean value throws ClassCastException.
 */
package com.pelvilor.sugar.dialog;

import io.reactivex.functions.Predicate;

public final class InitObservable12Predicate implements Predicate {
    public static final InitObservable12Predicate INSTANCE;

    static {
        INSTANCE = new InitObservable12Predicate();
    }

    private InitObservable12Predicate() {
    }

    @Override
    public final boolean test(Object o) throws Exception {
        return LiveCardDialogFragment.initObservable12((Boolean) o);
    }
}
