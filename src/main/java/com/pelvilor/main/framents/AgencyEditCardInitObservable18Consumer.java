/*
 * RxJava Consumer that passes each item unchanged and uncast, with the AgencyEditCard captured at
 * construction, to AgencyEditCard._lambda$initObservable$18.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyEditCardInitObservable18Consumer implements Consumer {
    private final AgencyEditCard card;

    public AgencyEditCardInitObservable18Consumer(AgencyEditCard agencyEditCard) {
        this.card = agencyEditCard;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyEditCard._lambda$initObservable$18(this.card, obj);
    }
}
