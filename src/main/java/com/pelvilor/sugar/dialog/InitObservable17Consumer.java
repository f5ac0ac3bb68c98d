/*
 * Stateless RxJava Consumer exposed as one INSTANCE; each received value is cast to Throwable and
 * handed to the static initObservable17.
 */
package com.pelvilor.sugar.dialog;

import io.reactivex.functions.Consumer;

public final class InitObservable17Consumer implements Consumer {
    public static final InitObservable17Consumer INSTANCE;

    static {
        INSTANCE = new InitObservable17Consumer();
    }

    private InitObservable17Consumer() {
    }

    @Override
    public final void accept(Object o) throws Exception {
        LiveCardDialogFragment.initObservable17((Throwable) o);
    }
}
