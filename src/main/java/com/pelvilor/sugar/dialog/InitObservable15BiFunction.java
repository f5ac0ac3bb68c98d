/*
 * Stateless RxJava BiFunction shared via INSTANCE; apply casts the first input to Boolean and the
 * second to LiveGetLiveIMNoteBean, and returns initObservable15's result for that pair unchanged.
 */
package com.pelvilor.sugar.dialog;

import com.pelvilor.sugar.bean.LiveGetLiveIMNoteBean;

import io.reactivex.functions.BiFunction;

public final class InitObservable15BiFunction implements BiFunction {
    public static final InitObservable15BiFunction INSTANCE;

    static {
        INSTANCE = new InitObservable15BiFunction();
    }

    private InitObservable15BiFunction() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) throws Exception {
        return LiveCardDialogFragment.initObservable15((Boolean) obj, (LiveGetLiveIMNoteBean) obj2);
    }
}
