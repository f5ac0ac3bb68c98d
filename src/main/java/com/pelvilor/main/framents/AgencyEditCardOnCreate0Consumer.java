/*
 * java.util.function.Consumer that casts each argument to Bundle and forwards it, with the
 * AgencyEditCard captured at construction, to AgencyEditCard._lambda$onCreate$0.
 */
package com.pelvilor.main.framents;

import android.os.Bundle;

import java.util.function.Consumer;

public final class AgencyEditCardOnCreate0Consumer implements Consumer {
    private final AgencyEditCard card;

    public AgencyEditCardOnCreate0Consumer(AgencyEditCard agencyEditCard) {
        this.card = agencyEditCard;
    }

    @Override
    public final void accept(Object obj) {
        AgencyEditCard._lambda$onCreate$0(this.card, (Bundle) obj);
    }
}
