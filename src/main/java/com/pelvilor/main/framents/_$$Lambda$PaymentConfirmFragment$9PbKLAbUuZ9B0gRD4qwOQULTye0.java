/*
 * Stateless RxJava consumer, shared through INSTANCE, that passes each received Throwable to
 * PaymentConfirmFragment._lambda$initObservable$6; since no fragment is held, only the error
 * itself reaches that method.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$PaymentConfirmFragment$9PbKLAbUuZ9B0gRD4qwOQULTye0 implements Consumer {
   public static final _$$Lambda$PaymentConfirmFragment$9PbKLAbUuZ9B0gRD4qwOQULTye0 INSTANCE = new _$$Lambda$PaymentConfirmFragment$9PbKLAbUuZ9B0gRD4qwOQULTye0();

   private _$$Lambda$PaymentConfirmFragment$9PbKLAbUuZ9B0gRD4qwOQULTye0() {
   }

   public final void accept(Object error) throws Exception {
      PaymentConfirmFragment._lambda$initObservable$6((Throwable)error);
   }
}
