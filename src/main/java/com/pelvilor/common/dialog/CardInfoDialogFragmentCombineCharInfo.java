/*
 * RxJava BiFunction that pairs a CharSequence with a LiveReadyCardInfo and returns whatever the
 * static CardInfoDialogFragment handler builds; being stateless, its single INSTANCE can serve
 * several streams.
 */
package com.pelvilor.common.dialog;

import com.pelvilor.common.bean.LiveReadyCardInfo;

import io.reactivex.functions.BiFunction;

public final class CardInfoDialogFragmentCombineCharInfo implements BiFunction {
    public final static CardInfoDialogFragmentCombineCharInfo INSTANCE = new CardInfoDialogFragmentCombineCharInfo();

    private CardInfoDialogFragmentCombineCharInfo() {}

    @Override
    public final Object apply(Object o, Object o2) throws Exception {
        // Order matters: text first and card info second, as the casts require, or
        // ClassCastException follows.
        return CardInfoDialogFragment._lambda$initObservable$4((CharSequence) o, (LiveReadyCardInfo) o2);
    }
}
