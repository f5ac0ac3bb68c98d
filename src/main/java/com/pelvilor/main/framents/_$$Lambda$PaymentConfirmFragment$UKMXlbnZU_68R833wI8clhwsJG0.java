/*
 * Stateless Java consumer, shared through INSTANCE, that applies
 * PaymentConfirmFragment._lambda$decorate$12 to each View it receives; a non-View argument fails
 * the cast.
 */
package com.pelvilor.main.framents;

import android.view.View;

import java.util.function.Consumer;

public final class _$$Lambda$PaymentConfirmFragment$UKMXlbnZU_68R833wI8clhwsJG0 implements Consumer {
   public static final _$$Lambda$PaymentConfirmFragment$UKMXlbnZU_68R833wI8clhwsJG0 INSTANCE = new _$$Lambda$PaymentConfirmFragment$UKMXlbnZU_68R833wI8clhwsJG0();

   private _$$Lambda$PaymentConfirmFragment$UKMXlbnZU_68R833wI8clhwsJG0() {
   }

   public final void accept(Object view) {
      PaymentConfirmFragment._lambda$decorate$12((View)view);
   }
}
