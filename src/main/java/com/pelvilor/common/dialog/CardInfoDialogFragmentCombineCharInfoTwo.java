/*
 * Same text-plus-card-info combiner shape as CardInfoDialogFragmentCombineCharInfo, but its result
 * comes from a different static handler, so the two cannot be swapped.
 */
package com.pelvilor.common.dialog;

import com.pelvilor.common.bean.LiveReadyCardInfo;

import io.reactivex.functions.BiFunction;

public final class CardInfoDialogFragmentCombineCharInfoTwo implements BiFunction {
    public final static CardInfoDialogFragmentCombineCharInfoTwo INSTANCE = new CardInfoDialogFragmentCombineCharInfoTwo();

    private CardInfoDialogFragmentCombineCharInfoTwo() {}

    @Override
    public final Object apply(Object o, Object o2) throws Exception {
        // Passing the arguments in reverse order would fail these casts with ClassCastException
        // before the handler runs.
        return CardInfoDialogFragment._lambda$initObservable$6((CharSequence) o, (LiveReadyCardInfo) o2);
    }
}
