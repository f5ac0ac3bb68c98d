/*
 * Java consumer that forwards each Bundle, together with the PaymentConfirmFragment stored at
 * construction, to the static _lambda$onActivityCreated$0 method; a non-Bundle argument fails the
 * cast.
 */
package com.pelvilor.main.framents;

import android.os.Bundle;

import java.util.function.Consumer;

public final class _$$Lambda$PaymentConfirmFragment$6SFL0PMZw3puKSm_CLZCu14XqR0 implements Consumer {
   private final PaymentConfirmFragment f$0;

   public _$$Lambda$PaymentConfirmFragment$6SFL0PMZw3puKSm_CLZCu14XqR0(PaymentConfirmFragment fragment) {
      this.f$0 = fragment;
   }

   public final void accept(Object bundle) {
      PaymentConfirmFragment._lambda$onActivityCreated$0(this.f$0, (Bundle)bundle);
   }
}
