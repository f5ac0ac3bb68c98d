/*
 * Integer-and-card-info combiner for a second stream, routed to a different static handler than
 * CardInfoDialogFragmentCombineIntInfo, so each stream keeps its own combining rule.
 */
package com.pelvilor.common.dialog;

import com.pelvilor.common.bean.LiveReadyCardInfo;

import io.reactivex.functions.BiFunction;

public final class CardInfoDialogFragmentCombineIntInfoTwo implements BiFunction {
    public final static CardInfoDialogFragmentCombineIntInfoTwo INSTANCE = new CardInfoDialogFragmentCombineIntInfoTwo();

    private CardInfoDialogFragmentCombineIntInfoTwo() {}

    @Override
    public final Object apply(Object o, Object o2) throws Exception {
        // The first argument must be an Integer and the second a LiveReadyCardInfo, in that order.
        return CardInfoDialogFragment._lambda$initObservable$13((Integer) o, (LiveReadyCardInfo) o2);
    }
}
