/*
 * RxJava MaybeOnSubscribe bound to one AgencyPayment; on each subscription it hands the emitter to
 * AgencyPayment._lambda$showPaymentConfirm$16, which decides what the Maybe emits.
 */
package com.pelvilor.main.framents;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

public final class AgencyPaymentShowPaymentConfirm16Subscriber implements MaybeOnSubscribe {
    private final AgencyPayment agencyPayment;

    public AgencyPaymentShowPaymentConfirm16Subscriber(AgencyPayment agencyPayment) {
        this.agencyPayment = agencyPayment;
    }

    @Override
    public final void subscribe(MaybeEmitter maybeEmitter) throws Exception {
        // Runs once per subscriber, so each subscription gets its own emitter.
        AgencyPayment._lambda$showPaymentConfirm$16(this.agencyPayment, maybeEmitter);
    }
}
