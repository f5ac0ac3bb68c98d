/*
 * Stateless RxJava consumer, shared through INSTANCE, that passes each received Throwable to
 * PaymentConfirmFragment._lambda$initObservable$11; since no fragment is held, only the error
 * itself reaches that method.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$PaymentConfirmFragment$VTS5jXxMB4_1bOrY_Vh0_aTpCAo implements Consumer {
   public static final _$$Lambda$PaymentConfirmFragment$VTS5jXxMB4_1bOrY_Vh0_aTpCAo INSTANCE = new _$$Lambda$PaymentConfirmFragment$VTS5jXxMB4_1bOrY_Vh0_aTpCAo();

   private _$$Lambda$PaymentConfirmFragment$VTS5jXxMB4_1bOrY_Vh0_aTpCAo() {
   }

   public final void accept(Object error) throws Exception {
      PaymentConfirmFragment._lambda$initObservable$11((Throwable)error);
   }
}
