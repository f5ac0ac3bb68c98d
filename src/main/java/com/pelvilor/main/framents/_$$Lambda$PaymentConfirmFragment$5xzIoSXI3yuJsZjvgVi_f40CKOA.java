/*
 * RxJava consumer that hands each received value uncast, as a plain Object, plus the stored
 * PaymentConfirmFragment to _lambda$initObservable$7, so any value type is accepted here.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$PaymentConfirmFragment$5xzIoSXI3yuJsZjvgVi_f40CKOA implements Consumer {
   private final PaymentConfirmFragment f$0;

   public _$$Lambda$PaymentConfirmFragment$5xzIoSXI3yuJsZjvgVi_f40CKOA(PaymentConfirmFragment fragment) {
      this.f$0 = fragment;
   }

   public final void accept(Object value) throws Exception {
      PaymentConfirmFragment._lambda$initObservable$7(this.f$0, value);
   }
}
