/*
 * Stateless RxJava Action kept as one shared INSTANCE behind a private constructor; each run calls
 * the static initObservable11 with no arguments.
 */
package com.pelvilor.sugar.dialog;

import io.reactivex.functions.Action;

public final class InitObservable11Action implements Action {
    public static final InitObservable11Action INSTANCE;

    static {
        INSTANCE = new InitObservable11Action();
    }

    private InitObservable11Action() {
    }

    @Override
    public final void run() throws Exception {
        LiveCardDialogFragment.initObservable11();
    }
}
