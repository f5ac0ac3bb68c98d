/*
 * Shared, stateless RxJava Consumer that hands each CharSequence to a static
 * CardInfoDialogFragment handler without holding any fragment instance.
 */
package com.pelvilor.common.dialog;

import io.reactivex.functions.Consumer;

public final class CardInfoDialogFragmentCharConsumer implements Consumer {
    public final static CardInfoDialogFragmentCharConsumer INSTANCE = new CardInfoDialogFragmentCharConsumer();

    private CardInfoDialogFragmentCharConsumer() {}

    @Override
    public final void accept(Object o) throws Exception {
        // Any CharSequence passes the cast, whether a String or editable text.
        CardInfoDialogFragment._lambda$initObservable$7((CharSequence) o);
    }
}
