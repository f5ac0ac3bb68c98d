/*
 * Another stateless Integer consumer for the card dialog, differing from
 * CardInfoDialogFragmentIntConsumer only in the static handler it calls; keep each consumer on its
 * own stream.
 */
package com.pelvilor.common.dialog;

import io.reactivex.functions.Consumer;

public final class CardInfoDialogFragmentIntConsumerTwo implements Consumer {
    public final static CardInfoDialogFragmentIntConsumerTwo INSTANCE = new CardInfoDialogFragmentIntConsumerTwo();

    private CardInfoDialogFragmentIntConsumerTwo() {}

    @Override
    public final void accept(Object o) throws Exception {
        CardInfoDialogFragment._lambda$initObservable$10((Integer) o);
    }
}
