/*
 * Stateless RxJava BiFunction shared through INSTANCE; apply casts both inputs to String and
 * returns initObservable3's result, keeping their order as first and second argument.
 */
package com.pelvilor.sugar.dialog;

import io.reactivex.functions.BiFunction;

public final class InitObservable3BiFunction implements BiFunction {
    public static final InitObservable3BiFunction INSTANCE;

    static {
        INSTANCE = new InitObservable3BiFunction();
    }

    private InitObservable3BiFunction() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) throws Exception {
        return LiveCardDialogFragment.initObservable3((String) obj, (String) obj2);
    }
}
