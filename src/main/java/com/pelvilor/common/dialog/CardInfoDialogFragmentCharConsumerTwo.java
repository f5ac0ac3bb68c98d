/*
 * Second stateless CharSequence consumer for the card dialog's streams, differing from the first
 * only in which static CardInfoDialogFragment handler receives each item; keep the pairing when
 * rewiring streams.
 */
package com.pelvilor.common.dialog;

import io.reactivex.functions.Consumer;

public final class CardInfoDialogFragmentCharConsumerTwo implements Consumer {
    public final static CardInfoDialogFragmentCharConsumerTwo INSTANCE = new CardInfoDialogFragmentCharConsumerTwo();

    private CardInfoDialogFragmentCharConsumerTwo() {}

    @Override
    public final void accept(Object o) throws Exception {
        CardInfoDialogFragment._lambda$initObservable$5((CharSequence) o);
    }
}
