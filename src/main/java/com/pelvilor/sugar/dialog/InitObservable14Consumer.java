/*
 * Stateless RxJava Consumer with one shared INSTANCE, as it keeps no fields; each value is cast to
 * Throwable and passed to initObservable14.
 */
package com.pelvilor.sugar.dialog;

import io.reactivex.functions.Consumer;

public final class InitObservable14Consumer implements Consumer {
    public static final InitObservable14Consumer INSTANCE;

    static {
        INSTANCE = new InitObservable14Consumer();
    }

    private InitObservable14Consumer() {
    }

    @Override
    public final void accept(Object o) throws Exception {
        LiveCardDialogFragment.initObservable14((Throwable) o);
    }
}
