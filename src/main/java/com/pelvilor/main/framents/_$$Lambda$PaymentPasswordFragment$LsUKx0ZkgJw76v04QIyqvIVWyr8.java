/*
 * RxJava consumer that passes each received value, with the PaymentPasswordFragment captured at
 * construction, to the static PaymentPasswordFragment._lambda$initObservable$5.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$PaymentPasswordFragment$LsUKx0ZkgJw76v04QIyqvIVWyr8 implements Consumer {
    private final PaymentPasswordFragment fragment;

    public _$$Lambda$PaymentPasswordFragment$LsUKx0ZkgJw76v04QIyqvIVWyr8(PaymentPasswordFragment paymentPasswordFragment) {
        this.fragment = paymentPasswordFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        // No cast is applied, so values of any type reach the fragment method unchanged.
        PaymentPasswordFragment._lambda$initObservable$5(this.fragment, obj);
    }
}
