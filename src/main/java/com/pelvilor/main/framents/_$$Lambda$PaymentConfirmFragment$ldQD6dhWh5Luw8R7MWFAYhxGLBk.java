/*
 * Stateless RxJava consumer, shared through INSTANCE, that passes each received Throwable to
 * PaymentConfirmFragment._lambda$initObservable$4; since no fragment is held, only the error
 * itself reaches that method.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$PaymentConfirmFragment$ldQD6dhWh5Luw8R7MWFAYhxGLBk implements Consumer {
   public static final _$$Lambda$PaymentConfirmFragment$ldQD6dhWh5Luw8R7MWFAYhxGLBk INSTANCE = new _$$Lambda$PaymentConfirmFragment$ldQD6dhWh5Luw8R7MWFAYhxGLBk();

   private _$$Lambda$PaymentConfirmFragment$ldQD6dhWh5Luw8R7MWFAYhxGLBk() {
   }

   public final void accept(Object error) throws Exception {
      PaymentConfirmFragment._lambda$initObservable$4((Throwable)error);
   }
}
