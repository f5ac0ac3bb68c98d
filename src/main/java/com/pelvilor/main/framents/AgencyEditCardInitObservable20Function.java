/*
 * RxJava Function that maps each item by returning whatever
 * AgencyEditCard._lambda$initObservable$20 yields for it and the AgencyEditCard captured at
 * construction.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class AgencyEditCardInitObservable20Function implements Function {
    private final AgencyEditCard card;

    public AgencyEditCardInitObservable20Function(AgencyEditCard agencyEditCard) {
        this.card = agencyEditCard;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return AgencyEditCard._lambda$initObservable$20(this.card, obj);
    }
}
