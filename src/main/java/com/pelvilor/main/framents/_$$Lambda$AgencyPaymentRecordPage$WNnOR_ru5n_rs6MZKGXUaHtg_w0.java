/*
 * Stateless RxJava consumer, shared through INSTANCE, that passes each received Throwable to
 * AgencyPaymentRecordPage._lambda$initObservable$10; since no page is held, only the error itself
 * reaches that method.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyPaymentRecordPage$WNnOR_ru5n_rs6MZKGXUaHtg_w0 implements Consumer {
   public static final _$$Lambda$AgencyPaymentRecordPage$WNnOR_ru5n_rs6MZKGXUaHtg_w0 INSTANCE = new _$$Lambda$AgencyPaymentRecordPage$WNnOR_ru5n_rs6MZKGXUaHtg_w0();

   private _$$Lambda$AgencyPaymentRecordPage$WNnOR_ru5n_rs6MZKGXUaHtg_w0() {
   }

   public final void accept(Object error) throws Exception {
      AgencyPaymentRecordPage._lambda$initObservable$10((Throwable)error);
   }
}
