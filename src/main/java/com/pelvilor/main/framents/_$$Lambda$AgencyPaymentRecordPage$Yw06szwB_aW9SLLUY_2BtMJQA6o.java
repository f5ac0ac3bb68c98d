/*
 * RxJava consumer that hands each Integer it receives, together with the AgencyPaymentRecordPage
 * stored at construction, to the static _lambda$initObservable$13 method of that class.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyPaymentRecordPage$Yw06szwB_aW9SLLUY_2BtMJQA6o implements Consumer {
   private final AgencyPaymentRecordPage f$0;

   public _$$Lambda$AgencyPaymentRecordPage$Yw06szwB_aW9SLLUY_2BtMJQA6o(AgencyPaymentRecordPage page) {
      this.f$0 = page;
   }

   public final void accept(Object value) throws Exception {
      AgencyPaymentRecordPage._lambda$initObservable$13(this.f$0, (Integer)value);
   }
}
