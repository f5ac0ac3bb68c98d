/*
 * IntConsumer that passes each primitive int, with no boxing, along with the captured
 * AgencyEditCard to AgencyEditCard._lambda$null$2.
 */
package com.pelvilor.main.framents;

import java.util.function.IntConsumer;

public final class AgencyEditCardNull2IntConsumer implements IntConsumer {
    private final AgencyEditCard card;

    public AgencyEditCardNull2IntConsumer(AgencyEditCard agencyEditCard) {
        this.card = agencyEditCard;
    }

    @Override
    public final void accept(int i) {
        AgencyEditCard._lambda$null$2(this.card, i);
    }
}
