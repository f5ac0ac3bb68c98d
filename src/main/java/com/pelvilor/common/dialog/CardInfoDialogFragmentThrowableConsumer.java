/*
 * Stateless RxJava Consumer of Throwable, matching the shape of an error callback, that forwards
 * each error to a static CardInfoDialogFragment handler.
 */
package com.pelvilor.common.dialog;

import io.reactivex.functions.Consumer;

public final class CardInfoDialogFragmentThrowableConsumer implements Consumer {
    public final static CardInfoDialogFragmentThrowableConsumer INSTANCE = new CardInfoDialogFragmentThrowableConsumer();

    private CardInfoDialogFragmentThrowableConsumer() {}

    @Override
    public final void accept(Object o) throws Exception {
        // Any item that is not a Throwable fails this cast.
        CardInfoDialogFragment._lambda$initObservable$15((Throwable) o);
    }
}
