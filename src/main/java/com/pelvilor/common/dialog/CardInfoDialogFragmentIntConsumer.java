/*
 * Shared, stateless RxJava Consumer that passes each Integer to a static CardInfoDialogFragment
 * handler; it holds no fragment reference, so one INSTANCE serves all.
 */
package com.pelvilor.common.dialog;

import io.reactivex.functions.Consumer;

public final class CardInfoDialogFragmentIntConsumer implements Consumer {
    public final static CardInfoDialogFragmentIntConsumer INSTANCE = new CardInfoDialogFragmentIntConsumer();

    private CardInfoDialogFragmentIntConsumer() {}

    @Override
    public final void accept(Object o) throws Exception {
        CardInfoDialogFragment._lambda$initObservable$14((Integer) o);
    }
}
