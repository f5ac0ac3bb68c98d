/*
 * Stateless RxJava Consumer exposed as one INSTANCE; each received value is cast to Throwable and
 * handed to the static initObservable20.
 */
package com.pelvilor.sugar.dialog;

import io.reactivex.functions.Consumer;

public final class InitObservable20Consumer implements Consumer {
    public static final InitObservable20Consumer INSTANCE;

    static {
        INSTANCE = new InitObservable20Consumer();
    }

    private InitObservable20Consumer() {
    }

    @Override
    public final void accept(Object o) throws Exception {
        LiveCardDialogFragment.initObservable20((Throwable) o);
    }
}
