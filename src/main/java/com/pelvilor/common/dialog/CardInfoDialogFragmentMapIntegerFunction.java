/*
 * RxJava Function bound to one fragment that maps each Integer through a static handler also given
 * that fragment; each fragment it serves needs its own instance.
 */
package com.pelvilor.common.dialog;

import io.reactivex.functions.Function;

public final class CardInfoDialogFragmentMapIntegerFunction implements Function {
    private final CardInfoDialogFragment fragment;

    public CardInfoDialogFragmentMapIntegerFunction(CardInfoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        return CardInfoDialogFragment._lambda$initObservable$12(fragment, (Integer) o);
    }
}
