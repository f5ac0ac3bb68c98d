/*
 * RxJava BiFunction that combines an Integer with a LiveReadyCardInfo through a static
 * CardInfoDialogFragment handler and returns that result unchanged; one stateless INSTANCE is
 * shared.
 */
package com.pelvilor.common.dialog;

import com.pelvilor.common.bean.LiveReadyCardInfo;

import io.reactivex.functions.BiFunction;

public final class CardInfoDialogFragmentCombineIntInfo implements BiFunction {
    public final static CardInfoDialogFragmentCombineIntInfo INSTANCE = new CardInfoDialogFragmentCombineIntInfo();

    private CardInfoDialogFragmentCombineIntInfo() {}

    @Override
    public final Object apply(Object o, Object o2) throws Exception {
        // The Integer must come first; any other boxed type, such as Long, fails the cast.
        return CardInfoDialogFragment._lambda$initObservable$9((Integer) o, (LiveReadyCardInfo) o2);
    }
}
