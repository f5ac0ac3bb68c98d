/*
 * Casts each accepted object to View and forwards it to the static
 * PaymentPasswordFragment._lambda$decorate$10, through one shared stateless instance.
 */
package com.pelvilor.main.framents;

import android.view.View;

import java.util.function.Consumer;

public final class _$$Lambda$PaymentPasswordFragment$H1pN3wLRsyYe0zAzSfmt5p3hsVY implements Consumer {
    public static final _$$Lambda$PaymentPasswordFragment$H1pN3wLRsyYe0zAzSfmt5p3hsVY INSTANCE = new _$$Lambda$PaymentPasswordFragment$H1pN3wLRsyYe0zAzSfmt5p3hsVY();

    private _$$Lambda$PaymentPasswordFragment$H1pN3wLRsyYe0zAzSfmt5p3hsVY() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // A non-View argument fails here with ClassCastException before the fragment method runs.
        PaymentPasswordFragment._lambda$decorate$10((View) obj);
    }
}
