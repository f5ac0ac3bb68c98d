/*
 * RxJava consumer that hands each String it receives, together with the PaymentConfirmFragment
 * stored at construction, to the static _lambda$initObservable$1 method of that class.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$PaymentConfirmFragment$3Xfz8Ryf5_CbpbnG7pRfonCrbe0 implements Consumer {
   private final PaymentConfirmFragment f$0;

   public _$$Lambda$PaymentConfirmFragment$3Xfz8Ryf5_CbpbnG7pRfonCrbe0(PaymentConfirmFragment fragment) {
      this.f$0 = fragment;
   }

   public final void accept(Object value) throws Exception {
      PaymentConfirmFragment._lambda$initObservable$1(this.f$0, (String)value);
   }
}
