/*
 * RxJava consumer that hands each Integer it receives, together with the PaymentConfirmFragment
 * stored at construction, to the static _lambda$initObservable$5 method of that class.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$PaymentConfirmFragment$eCtPqDqmgrnKqfeGtP7uw532SP4 implements Consumer {
   private final PaymentConfirmFragment f$0;

   public _$$Lambda$PaymentConfirmFragment$eCtPqDqmgrnKqfeGtP7uw532SP4(PaymentConfirmFragment fragment) {
      this.f$0 = fragment;
   }

   public final void accept(Object value) throws Exception {
      PaymentConfirmFragment._lambda$initObservable$5(this.f$0, (Integer)value);
   }
}
