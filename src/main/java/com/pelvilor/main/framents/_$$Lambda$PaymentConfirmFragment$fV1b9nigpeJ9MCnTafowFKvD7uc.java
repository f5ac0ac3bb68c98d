/*
 * Stateless RxJava consumer, shared through INSTANCE, that passes each received Throwable to
 * PaymentConfirmFragment._lambda$initObservable$8; since no fragment is held, only the error
 * itself reaches that method.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$PaymentConfirmFragment$fV1b9nigpeJ9MCnTafowFKvD7uc implements Consumer {
   public static final _$$Lambda$PaymentConfirmFragment$fV1b9nigpeJ9MCnTafowFKvD7uc INSTANCE = new _$$Lambda$PaymentConfirmFragment$fV1b9nigpeJ9MCnTafowFKvD7uc();

   private _$$Lambda$PaymentConfirmFragment$fV1b9nigpeJ9MCnTafowFKvD7uc() {
   }

   public final void accept(Object error) throws Exception {
      PaymentConfirmFragment._lambda$initObservable$8((Throwable)error);
   }
}
