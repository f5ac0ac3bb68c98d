/*
 * java.util.function.Consumer that casts each accepted object to Bundle and passes it, with the
 * PaymentPasswordFragment captured at construction, to the static
 * PaymentPasswordFragment._lambda$onActivityCreated$0.
 */
package com.pelvilor.main.framents;

import android.os.Bundle;

import java.util.function.Consumer;

public final class _$$Lambda$PaymentPasswordFragment$8mZ7CAShYZlQXCnytaEiGQnB1a8 implements Consumer {
    private final PaymentPasswordFragment fragment;

    public _$$Lambda$PaymentPasswordFragment$8mZ7CAShYZlQXCnytaEiGQnB1a8(PaymentPasswordFragment paymentPasswordFragment) {
        this.fragment = paymentPasswordFragment;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Each call targets the same fragment instance held in the final field.
        PaymentPasswordFragment._lambda$onActivityCreated$0(this.fragment, (Bundle) obj);
    }
}
