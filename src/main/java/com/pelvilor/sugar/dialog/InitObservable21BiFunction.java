/*
 * Stateless RxJava BiFunction shared through INSTANCE; apply casts both inputs to String and
 * returns initObservable21's result, keeping their order as first and second argument.
 */
package com.pelvilor.sugar.dialog;

import io.reactivex.functions.BiFunction;

public final class InitObservable21BiFunction implements BiFunction {
    public static final InitObservable21BiFunction INSTANCE;

    static {
        INSTANCE = new InitObservable21BiFunction();
    }

    private InitObservable21BiFunction() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) throws Exception {
        return LiveCardDialogFragment.initObservable21((String) obj, (String) obj2);
    }
}
