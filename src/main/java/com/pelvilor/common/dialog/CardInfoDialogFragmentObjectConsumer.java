/*
 * RxJava Consumer bound to one fragment that accepts items of any type without a cast and forwards
 * each, with the fragment, to a static handler.
 */
package com.pelvilor.common.dialog;

import io.reactivex.functions.Consumer;

public final class CardInfoDialogFragmentObjectConsumer implements Consumer {
    private final CardInfoDialogFragment fragment;

    public CardInfoDialogFragmentObjectConsumer(CardInfoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) throws Exception {
        CardInfoDialogFragment._lambda$initObservable$3(fragment, o);
    }
}
