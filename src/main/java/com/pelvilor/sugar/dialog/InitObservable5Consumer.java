/*
 * Stateless RxJava Consumer exposed as one INSTANCE; each received value is cast to Throwable and
 * handed to the static initObservable5.
 */
package com.pelvilor.sugar.dialog;

import io.reactivex.functions.Consumer;

public final class InitObservable5Consumer implements Consumer {
    public static final InitObservable5Consumer INSTANCE;

    static {
        INSTANCE = new InitObservable5Consumer();
    }

    private InitObservable5Consumer() {
    }

    @Override
    public final void accept(Object o) throws Exception {
        LiveCardDialogFragment.initObservable5((Throwable) o);
    }
}
