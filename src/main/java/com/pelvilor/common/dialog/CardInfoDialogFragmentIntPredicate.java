/*
 * RxJava Predicate bound to one CardInfoDialogFragment, testing each Integer with a handler that
 * also receives that fragment, so it needs an instance per fragment.
 */
package com.pelvilor.common.dialog;

import io.reactivex.functions.Predicate;

public final class CardInfoDialogFragmentIntPredicate implements Predicate {
    private final CardInfoDialogFragment fragment;

    public CardInfoDialogFragmentIntPredicate(CardInfoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(Object o) throws Exception {
        return CardInfoDialogFragment._lambda$initObservable$11(fragment, (Integer) o);
    }
}
