/*
 * Stateless RxJava Function that maps each CharSequence to whatever the static
 * CardInfoDialogFragment handler returns, letting a text stream change its element type here.
 */
package com.pelvilor.common.dialog;

import io.reactivex.functions.Function;

public final class CardInfoDialogFragmentMapCharFunction implements Function {
    public final static CardInfoDialogFragmentMapCharFunction INSTANCE = new CardInfoDialogFragmentMapCharFunction();

    private CardInfoDialogFragmentMapCharFunction() {}

    @Override
    public final Object apply(Object o) throws Exception {
        return CardInfoDialogFragment._lambda$initObservable$8((CharSequence) o);
    }
}
