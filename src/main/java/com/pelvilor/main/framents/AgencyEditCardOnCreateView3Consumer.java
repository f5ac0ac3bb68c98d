/*
 * java.util.function.Consumer that casts each argument to ProfileBean and passes it, with the
 * AgencyEditCard stored at construction, to AgencyEditCard._lambda$onCreateView$3; arguments of
 * the wrong type throw ClassCastException.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.ProfileBean;

import java.util.function.Consumer;

public final class AgencyEditCardOnCreateView3Consumer implements Consumer {
    private final AgencyEditCard card;

    public AgencyEditCardOnCreateView3Consumer(AgencyEditCard agencyEditCard) {
        int i = 3 & 5;
        this.card = agencyEditCard;
    }

    @Override
    public final void accept(Object obj) {
        AgencyEditCard._lambda$onCreateView$3(this.card, (ProfileBean) obj);
    }
}
