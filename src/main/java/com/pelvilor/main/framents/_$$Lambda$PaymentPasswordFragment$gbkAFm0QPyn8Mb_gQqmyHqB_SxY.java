/*
 * RxJava consumer that casts each received value to Integer and passes it, with the
 * PaymentPasswordFragment captured at construction, to the static
 * PaymentPasswordFragment._lambda$initObservable$1.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$PaymentPasswordFragment$gbkAFm0QPyn8Mb_gQqmyHqB_SxY implements Consumer {
    private final PaymentPasswordFragment fragment;

    public _$$Lambda$PaymentPasswordFragment$gbkAFm0QPyn8Mb_gQqmyHqB_SxY(PaymentPasswordFragment paymentPasswordFragment) {
        this.fragment = paymentPasswordFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        // A non-Integer value throws ClassCastException here before the fragment method is called.
        PaymentPasswordFragment._lambda$initObservable$1(this.fragment, (Integer) obj);
    }
}
