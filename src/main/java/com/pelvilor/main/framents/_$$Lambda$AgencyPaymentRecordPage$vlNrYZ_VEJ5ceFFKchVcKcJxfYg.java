/*
 * Stateless RxJava consumer, shared through INSTANCE, that passes each received Throwable to
 * AgencyPaymentRecordPage._lambda$initObservable$5; since no page is held, only the error itself
 * reaches that method.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyPaymentRecordPage$vlNrYZ_VEJ5ceFFKchVcKcJxfYg implements Consumer {
   public static final _$$Lambda$AgencyPaymentRecordPage$vlNrYZ_VEJ5ceFFKchVcKcJxfYg INSTANCE = new _$$Lambda$AgencyPaymentRecordPage$vlNrYZ_VEJ5ceFFKchVcKcJxfYg();

   private _$$Lambda$AgencyPaymentRecordPage$vlNrYZ_VEJ5ceFFKchVcKcJxfYg() {
   }

   public final void accept(Object error) throws Exception {
      AgencyPaymentRecordPage._lambda$initObservable$5((Throwable)error);
   }
}
