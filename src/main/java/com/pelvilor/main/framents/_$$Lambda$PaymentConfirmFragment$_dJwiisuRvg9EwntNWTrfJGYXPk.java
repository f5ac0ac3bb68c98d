/*
 * Stateless Java consumer, shared through INSTANCE, that applies
 * PaymentConfirmFragment._lambda$decorate$14 to each View it receives; a non-View argument fails
 * the cast.
 */
package com.pelvilor.main.framents;

import android.view.View;

import java.util.function.Consumer;

public final class _$$Lambda$PaymentConfirmFragment$_dJwiisuRvg9EwntNWTrfJGYXPk implements Consumer {
   public static final _$$Lambda$PaymentConfirmFragment$_dJwiisuRvg9EwntNWTrfJGYXPk INSTANCE = new _$$Lambda$PaymentConfirmFragment$_dJwiisuRvg9EwntNWTrfJGYXPk();

   private _$$Lambda$PaymentConfirmFragment$_dJwiisuRvg9EwntNWTrfJGYXPk() {
   }

   public final void accept(Object view) {
      PaymentConfirmFragment._lambda$decorate$14((View)view);
   }
}
