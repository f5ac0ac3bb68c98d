/*
 * Same untyped, fragment-bound consumer shape as CardInfoDialogFragmentObjectConsumer but wired to
 * a different static handler, so each stream reaching it keeps its own reaction.
 */
package com.pelvilor.common.dialog;

import io.reactivex.functions.Consumer;

public final class CardInfoDialogFragmentObjectConsumerZero implements Consumer {
    private final CardInfoDialogFragment fragment;

    public CardInfoDialogFragmentObjectConsumerZero(CardInfoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) throws Exception {
        CardInfoDialogFragment._lambda$initObservable$0(fragment, o);
    }
}
