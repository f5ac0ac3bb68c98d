/*
 * Shared stateless java.util.function.Consumer that casts each accepted object to View and
 * forwards it to the static PaymentPasswordFragment._lambda$decorate$9.
 */
package com.pelvilor.main.framents;

import android.view.View;

import java.util.function.Consumer;

public final class _$$Lambda$PaymentPasswordFragment$FHrbqz9vcmTj7BDzDap0G_xPkeg implements Consumer {
    /**
     * Reused by every caller since nothing is captured; the private constructor keeps it the only
     * instance.
     */
    public static final _$$Lambda$PaymentPasswordFragment$FHrbqz9vcmTj7BDzDap0G_xPkeg INSTANCE = new _$$Lambda$PaymentPasswordFragment$FHrbqz9vcmTj7BDzDap0G_xPkeg();

    private _$$Lambda$PaymentPasswordFragment$FHrbqz9vcmTj7BDzDap0G_xPkeg() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        PaymentPasswordFragment._lambda$decorate$9((View) obj);
    }
}
