/*
 * RxJava consumer that hands each received String, together with the PaymentConfirmFragment
 * captured at construction, to the static PaymentConfirmFragment._lambda$initObservable$3.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$PaymentConfirmFragment$oUlm3K0t3W8TRn5ooDHBe3f0Xc4 implements Consumer {
    private final PaymentConfirmFragment fragment;

    public _$$Lambda$PaymentConfirmFragment$oUlm3K0t3W8TRn5ooDHBe3f0Xc4(PaymentConfirmFragment paymentConfirmFragment) {
        this.fragment = paymentConfirmFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        // The fragment is passed explicitly because the target method is static and has no
        // instance of its own.
        PaymentConfirmFragment._lambda$initObservable$3(this.fragment, (String) obj);
    }
}
