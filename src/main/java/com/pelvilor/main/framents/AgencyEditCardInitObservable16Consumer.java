/*
 * RxJava Consumer passing each item, cast to CharSequence, and the AgencyEditCard stored at
 * construction to AgencyEditCard._lambda$initObservable$16.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyEditCardInitObservable16Consumer implements Consumer {
    private final AgencyEditCard card;

    public AgencyEditCardInitObservable16Consumer(AgencyEditCard agencyEditCard) {
        this.card = agencyEditCard;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyEditCard._lambda$initObservable$16(this.card, (CharSequence) obj);
    }
}
