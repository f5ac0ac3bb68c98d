/*
 * Stateless RxJava consumer, shared through INSTANCE, that passes each received Throwable to
 * AgencyPaymentRecordPage._lambda$initObservable$2; since no page is held, only the error itself
 * reaches that method.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyPaymentRecordPage$qVJXMKTguvZX7Z_brdZJqyTzwME implements Consumer {
   public static final _$$Lambda$AgencyPaymentRecordPage$qVJXMKTguvZX7Z_brdZJqyTzwME INSTANCE = new _$$Lambda$AgencyPaymentRecordPage$qVJXMKTguvZX7Z_brdZJqyTzwME();

   private _$$Lambda$AgencyPaymentRecordPage$qVJXMKTguvZX7Z_brdZJqyTzwME() {
   }

   public final void accept(Object error) throws Exception {
      AgencyPaymentRecordPage._lambda$initObservable$2((Throwable)error);
   }
}
