/*
 * Casts each accepted object to View and forwards it to the static
 * PaymentPasswordFragment._lambda$decorate$8, through one shared stateless instance.
 */
package com.pelvilor.main.framents;

import android.view.View;

import java.util.function.Consumer;

public final class _$$Lambda$PaymentPasswordFragment$74kX33sfjJteV37SCcvSJJR8SkI implements Consumer {
    public static final _$$Lambda$PaymentPasswordFragment$74kX33sfjJteV37SCcvSJJR8SkI INSTANCE = new _$$Lambda$PaymentPasswordFragment$74kX33sfjJteV37SCcvSJJR8SkI();

    private _$$Lambda$PaymentPasswordFragment$74kX33sfjJteV37SCcvSJJR8SkI() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // A non-View argument fails here with ClassCastException before the fragment method runs.
        PaymentPasswordFragment._lambda$decorate$8((View) obj);
    }
}
