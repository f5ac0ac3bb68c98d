/*
 * Stateless RxJava consumer, shared through INSTANCE, that passes each received Throwable to
 * AgencyPaymentRecordPage._lambda$initObservable$12; since no page is held, only the error itself
 * reaches that method.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyPaymentRecordPage$__3nr_2iQhQdsP1SyGo5WXi8OYo implements Consumer {
   public static final _$$Lambda$AgencyPaymentRecordPage$__3nr_2iQhQdsP1SyGo5WXi8OYo INSTANCE = new _$$Lambda$AgencyPaymentRecordPage$__3nr_2iQhQdsP1SyGo5WXi8OYo();

   private _$$Lambda$AgencyPaymentRecordPage$__3nr_2iQhQdsP1SyGo5WXi8OYo() {
   }

   public final void accept(Object error) throws Exception {
      AgencyPaymentRecordPage._lambda$initObservable$12((Throwable)error);
   }
}
