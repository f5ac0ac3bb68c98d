/*
 * Stateless Java consumer, shared through INSTANCE, that applies
 * PaymentConfirmFragment._lambda$decorate$13 to each View it receives; a non-View argument fails
 * the cast.
 */
package com.pelvilor.main.framents;

import android.view.View;

import java.util.function.Consumer;

public final class _$$Lambda$PaymentConfirmFragment$Pdu4fKsI_qPpW_BV_3oDCx92S1Y implements Consumer {
   public static final _$$Lambda$PaymentConfirmFragment$Pdu4fKsI_qPpW_BV_3oDCx92S1Y INSTANCE = new _$$Lambda$PaymentConfirmFragment$Pdu4fKsI_qPpW_BV_3oDCx92S1Y();

   private _$$Lambda$PaymentConfirmFragment$Pdu4fKsI_qPpW_BV_3oDCx92S1Y() {
   }

   public final void accept(Object view) {
      PaymentConfirmFragment._lambda$decorate$13((View)view);
   }
}
