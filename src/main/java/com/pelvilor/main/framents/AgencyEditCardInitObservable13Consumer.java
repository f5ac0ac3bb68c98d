/*
 * RxJava Consumer casting each item to CharSequence and forwarding it, with the captured
 * AgencyEditCard, to AgencyEditCard._lambda$initObservable$13; other types throw
 * ClassCastException.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyEditCardInitObservable13Consumer implements Consumer {
    private final AgencyEditCard card;

    public AgencyEditCardInitObservable13Consumer(AgencyEditCard agencyEditCard) {
        this.card = agencyEditCard;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyEditCard._lambda$initObservable$13(this.card, (CharSequence) obj);
    }
}
