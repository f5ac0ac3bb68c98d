/*
 * Stateless RxJava consumer, shared through INSTANCE, that passes each received Throwable to
 * AgencyPaymentRecordPage._lambda$initObservable$7; since no page is held, only the error itself
 * reaches that method.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyPaymentRecordPage$wl3Y2B9dRhDBFi6_0r3DMTGBpgI implements Consumer {
   public static final _$$Lambda$AgencyPaymentRecordPage$wl3Y2B9dRhDBFi6_0r3DMTGBpgI INSTANCE = new _$$Lambda$AgencyPaymentRecordPage$wl3Y2B9dRhDBFi6_0r3DMTGBpgI();

   private _$$Lambda$AgencyPaymentRecordPage$wl3Y2B9dRhDBFi6_0r3DMTGBpgI() {
   }

   public final void accept(Object error) throws Exception {
      AgencyPaymentRecordPage._lambda$initObservable$7((Throwable)error);
   }
}
