/*
 * Shared stateless java.util.function.Consumer that casts each accepted object to View and
 * forwards it to the static PaymentPasswordFragment._lambda$decorate$7.
 */
package com.pelvilor.main.framents;

import android.view.View;

import java.util.function.Consumer;

public final class _$$Lambda$PaymentPasswordFragment$1mPspNF3Og9pJ5xY3zjr7pbFXvY implements Consumer {
    /**
     * No state is captured, so every caller can reuse this single instance; the constructor is
     * private.
     */
    public static final _$$Lambda$PaymentPasswordFragment$1mPspNF3Og9pJ5xY3zjr7pbFXvY INSTANCE = new _$$Lambda$PaymentPasswordFragment$1mPspNF3Og9pJ5xY3zjr7pbFXvY();

    private _$$Lambda$PaymentPasswordFragment$1mPspNF3Og9pJ5xY3zjr7pbFXvY() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        PaymentPasswordFragment._lambda$decorate$7((View) obj);
    }
}
