/*
 * RxJava function that turns a BaseActivity into whatever
 * AgencyPaymentRecordPage._lambda$showDatePickerAsObservable$0 returns, passing the Calendar
 * stored at construction first; every call passes that same Calendar reference.
 */
package com.pelvilor.main.framents;

import com.pelvilor.common.activity.BaseActivity;

import io.reactivex.functions.Function;

import java.util.Calendar;

public final class _$$Lambda$AgencyPaymentRecordPage$OQ3nZ3egpNA7ci8NbB9W2DyAlG8 implements Function {
   private final Calendar f$0;

   public _$$Lambda$AgencyPaymentRecordPage$OQ3nZ3egpNA7ci8NbB9W2DyAlG8(Calendar calendar) {
      this.f$0 = calendar;
   }

   public final Object apply(Object activity) throws Exception {
      return AgencyPaymentRecordPage._lambda$showDatePickerAsObservable$0(this.f$0, (BaseActivity)activity);
   }
}
