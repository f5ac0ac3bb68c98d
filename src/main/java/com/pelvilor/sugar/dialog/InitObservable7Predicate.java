/*
 * Stateless RxJava Predicate shared through INSTANCE; test casts each value to Boolean and returns
 * the verdict of the static initObservable7.
 */
package com.pelvilor.sugar.dialog;

import io.reactivex.functions.Predicate;

public final class InitObservable7Predicate implements Predicate {
    public static final InitObservable7Predicate INSTANCE;

    static {
        INSTANCE = new InitObservable7Predicate();
    }

    private InitObservable7Predicate() {
    }

    @Override
    public final boolean test(Object o) throws Exception {
        return LiveCardDialogFragment.initObservable7((Boolean) o);
    }
}
