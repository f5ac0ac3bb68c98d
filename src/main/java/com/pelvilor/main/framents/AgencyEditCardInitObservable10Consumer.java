/*
 * RxJava Consumer that casts each item to CharSequence and passes it, with the AgencyEditCard held
 * since construction, to AgencyEditCard._lambda$initObservable$10.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyEditCardInitObservable10Consumer implements Consumer {
    private final AgencyEditCard card;

    public AgencyEditCardInitObservable10Consumer(AgencyEditCard agencyEditCard) {
        this.card = agencyEditCard;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyEditCard._lambda$initObservable$10(this.card, (CharSequence) obj);
    }
}
