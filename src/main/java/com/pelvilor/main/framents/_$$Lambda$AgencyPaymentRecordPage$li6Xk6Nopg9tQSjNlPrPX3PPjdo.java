/*
 * RxJava consumer that hands each String it receives, together with the AgencyPaymentRecordPage
 * stored at construction, to the static _lambda$initObservable$1 method of that class.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyPaymentRecordPage$li6Xk6Nopg9tQSjNlPrPX3PPjdo implements Consumer {
   private final AgencyPaymentRecordPage f$0;

   public _$$Lambda$AgencyPaymentRecordPage$li6Xk6Nopg9tQSjNlPrPX3PPjdo(AgencyPaymentRecordPage page) {
      this.f$0 = page;
   }

   public final void accept(Object value) throws Exception {
      AgencyPaymentRecordPage._lambda$initObservable$1(this.f$0, (String)value);
   }
}
