/*
 * Shared stateless RxJava consumer that casts each received object to Throwable and hands it to
 * the static PaymentPasswordFragment._lambda$initObservable$2.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$PaymentPasswordFragment$O_A6RaIHH8GxB15pKxMsCQtq9xk implements Consumer {
    public static final _$$Lambda$PaymentPasswordFragment$O_A6RaIHH8GxB15pKxMsCQtq9xk INSTANCE = new _$$Lambda$PaymentPasswordFragment$O_A6RaIHH8GxB15pKxMsCQtq9xk();

    private _$$Lambda$PaymentPasswordFragment$O_A6RaIHH8GxB15pKxMsCQtq9xk() {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        // No fragment is passed, so the target method works only with the Throwable it receives.
        PaymentPasswordFragment._lambda$initObservable$2((Throwable) obj);
    }
}
