/*
 * RxJava consumer that passes each received value, with the PaymentPasswordFragment captured at
 * construction, to the static PaymentPasswordFragment._lambda$initObservable$3.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$PaymentPasswordFragment$chuyfMlDpJMxq4prRaIG__cvSU0 implements Consumer {
    private final PaymentPasswordFragment fragment;

    public _$$Lambda$PaymentPasswordFragment$chuyfMlDpJMxq4prRaIG__cvSU0(PaymentPasswordFragment paymentPasswordFragment) {
        this.fragment = paymentPasswordFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        // The value goes through uncast, so its type is checked, if at all, only inside the
        // fragment method.
        PaymentPasswordFragment._lambda$initObservable$3(this.fragment, obj);
    }
}
