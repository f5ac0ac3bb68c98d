/*
 * Stateless RxJava Consumer exposed as one INSTANCE; each received value is cast to Throwable and
 * handed to the static initObservable23.
 */
package com.pelvilor.sugar.dialog;

import io.reactivex.functions.Consumer;

public final class InitObservable23Consumer implements Consumer {
    public static final InitObservable23Consumer INSTANCE;

    static {
        INSTANCE = new InitObservable23Consumer();
    }

    private InitObservable23Consumer() {
    }

    @Override
    public final void accept(Object o) throws Exception {
        LiveCardDialogFragment.initObservable23((Throwable) o);
    }
}
