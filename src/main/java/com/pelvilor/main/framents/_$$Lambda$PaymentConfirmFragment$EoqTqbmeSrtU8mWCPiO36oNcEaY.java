/*
 * Stateless RxJava consumer, shared through INSTANCE, that passes each received Throwable to
 * PaymentConfirmFragment._lambda$initObservable$2; since no fragment is held, only the error
 * itself reaches that method.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$PaymentConfirmFragment$EoqTqbmeSrtU8mWCPiO36oNcEaY implements Consumer {
   public static final _$$Lambda$PaymentConfirmFragment$EoqTqbmeSrtU8mWCPiO36oNcEaY INSTANCE = new _$$Lambda$PaymentConfirmFragment$EoqTqbmeSrtU8mWCPiO36oNcEaY();

   private _$$Lambda$PaymentConfirmFragment$EoqTqbmeSrtU8mWCPiO36oNcEaY() {
   }

   public final void accept(Object error) throws Exception {
      PaymentConfirmFragment._lambda$initObservable$2((Throwable)error);
   }
}
