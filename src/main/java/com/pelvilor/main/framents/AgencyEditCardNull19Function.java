/*
 * RxJava Function that casts each item to Throwable and returns the result of
 * AgencyEditCard._lambda$null$19 for it and the AgencyEditCard captured at construction.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class AgencyEditCardNull19Function implements Function {
    private final AgencyEditCard card;

    public AgencyEditCardNull19Function(AgencyEditCard agencyEditCard) {
        this.card = agencyEditCard;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return AgencyEditCard._lambda$null$19(this.card, (Throwable) obj);
    }
}
