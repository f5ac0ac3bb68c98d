/*
 * RxJava consumer that hands each String it receives, together with the AgencyPaymentRecordPage
 * stored at construction, to that page class's static _lambda$initObservable$6 method.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyPaymentRecordPage$K0AE0yWTWR5_785wy6GKJEhjCys implements Consumer {
   private final AgencyPaymentRecordPage f$0;

   public _$$Lambda$AgencyPaymentRecordPage$K0AE0yWTWR5_785wy6GKJEhjCys(AgencyPaymentRecordPage page) {
      this.f$0 = page;
   }

   public final void accept(Object value) throws Exception {
      AgencyPaymentRecordPage._lambda$initObservable$6(this.f$0, (String)value);
   }
}
