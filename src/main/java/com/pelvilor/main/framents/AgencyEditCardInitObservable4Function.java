/*
 * RxJava Function that casts each item to Integer and returns the result of
 * AgencyEditCard._lambda$initObservable$4 for it and the AgencyEditCard captured at construction.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class AgencyEditCardInitObservable4Function implements Function {
    private final AgencyEditCard card;

    public AgencyEditCardInitObservable4Function(AgencyEditCard agencyEditCard) {
        this.card = agencyEditCard;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return AgencyEditCard._lambda$initObservable$4(this.card, (Integer) obj);
    }
}
