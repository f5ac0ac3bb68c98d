/*
 * RxJava MaybeOnSubscribe bound to one AgencyPayment; on each subscription it hands the emitter to
 * AgencyPayment._lambda$showPaymentPassword$14, which decides what the Maybe emits.
 */
package com.pelvilor.main.framents;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

public final class AgencyPaymentShowPaymentPassword14Subscriber implements MaybeOnSubscribe {
    private final AgencyPayment agencyPayment;

    public AgencyPaymentShowPaymentPassword14Subscriber(AgencyPayment agencyPayment) {
        this.agencyPayment = agencyPayment;
    }

    @Override
    public final void subscribe(MaybeEmitter maybeEmitter) throws Exception {
        // Runs once per subscriber, so each subscription gets its own emitter and handler call.
        AgencyPayment._lambda$showPaymentPassword$14(this.agencyPayment, maybeEmitter);
        int i = 5 >> 5;
    }
}
