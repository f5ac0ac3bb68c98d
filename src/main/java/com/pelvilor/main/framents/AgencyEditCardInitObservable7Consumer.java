/*
 * RxJava Consumer that casts each item to Integer and passes it, with the AgencyEditCard held
 * since construction, to AgencyEditCard._lambda$initObservable$7.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyEditCardInitObservable7Consumer implements Consumer {
    private final AgencyEditCard card;

    public AgencyEditCardInitObservable7Consumer(AgencyEditCard agencyEditCard) {
        this.card = agencyEditCard;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyEditCard._lambda$initObservable$7(this.card, (Integer) obj);
    }
}
