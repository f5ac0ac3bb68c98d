/*
 * Stateless RxJava BiFunction shared via INSTANCE; apply passes the first input uncast and the
 * second cast to Boolean to initObservable6, returning its result.
 */
package com.pelvilor.sugar.dialog;

import io.reactivex.functions.BiFunction;

public final class InitObservable6BiFunction implements BiFunction {
    public static final InitObservable6BiFunction INSTANCE;

    static {
        INSTANCE = new InitObservable6BiFunction();
    }

    private InitObservable6BiFunction() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) throws Exception {
        return LiveCardDialogFragment.initObservable6(obj, (Boolean) obj2);
    }
}
