/*
 * Shared stateless RxJava consumer that casts each received object to Throwable and hands it to
 * the static PaymentPasswordFragment._lambda$initObservable$4.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$PaymentPasswordFragment$a9r6_GzwTD2CJI2rJWz_WjHoOvk implements Consumer {
    public static final _$$Lambda$PaymentPasswordFragment$a9r6_GzwTD2CJI2rJWz_WjHoOvk INSTANCE = new _$$Lambda$PaymentPasswordFragment$a9r6_GzwTD2CJI2rJWz_WjHoOvk();

    private _$$Lambda$PaymentPasswordFragment$a9r6_GzwTD2CJI2rJWz_WjHoOvk() {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        // No fragment is passed, so the target method works only with the Throwable it receives.
        PaymentPasswordFragment._lambda$initObservable$4((Throwable) obj);
    }
}
