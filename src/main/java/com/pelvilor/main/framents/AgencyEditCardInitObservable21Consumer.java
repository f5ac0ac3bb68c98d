/*
 * RxJava Consumer that casts each item to String and forwards it, with the stored AgencyEditCard,
 * to AgencyEditCard._lambda$initObservable$21; non-String items throw ClassCastException.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyEditCardInitObservable21Consumer implements Consumer {
    private final AgencyEditCard card;

    public AgencyEditCardInitObservable21Consumer(AgencyEditCard agencyEditCard) {
        this.card = agencyEditCard;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyEditCard._lambda$initObservable$21(this.card, (String) obj);
    }
}
