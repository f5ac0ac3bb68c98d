/*
 * Shared stateless java.util.function.Consumer that casts each accepted object to View and passes
 * it to the static PaymentConfirmFragment._lambda$decorate$15.
 */
package com.pelvilor.main.framents;

import android.view.View;

import java.util.function.Consumer;

public final class _$$Lambda$PaymentConfirmFragment$vXYzNozS50xT43NStrWi2tCDM8A implements Consumer {
    /**
     * One instance suffices because nothing is captured, and the private constructor keeps it the
     * only one.
     */
    public static final _$$Lambda$PaymentConfirmFragment$vXYzNozS50xT43NStrWi2tCDM8A INSTANCE = new _$$Lambda$PaymentConfirmFragment$vXYzNozS50xT43NStrWi2tCDM8A();

    private _$$Lambda$PaymentConfirmFragment$vXYzNozS50xT43NStrWi2tCDM8A() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        PaymentConfirmFragment._lambda$decorate$15((View) obj);
    }
}
