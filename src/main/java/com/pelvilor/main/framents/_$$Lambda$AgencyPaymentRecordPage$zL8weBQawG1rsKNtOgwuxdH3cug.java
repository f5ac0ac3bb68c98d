/*
 * Java consumer that applies AgencyPaymentRecordPage._lambda$updateRadioTextColor$15 to each
 * TextView, passing the two ints fixed at construction in their original order, first then second,
 * ahead of the view.
 */
package com.pelvilor.main.framents;

import android.widget.TextView;

import java.util.function.Consumer;

public final class _$$Lambda$AgencyPaymentRecordPage$zL8weBQawG1rsKNtOgwuxdH3cug implements Consumer {
   private final int f$0;
   private final int f$1;

   public _$$Lambda$AgencyPaymentRecordPage$zL8weBQawG1rsKNtOgwuxdH3cug(int first, int second) {
      this.f$0 = first;
      this.f$1 = second;
   }

   public final void accept(Object textView) {
      AgencyPaymentRecordPage._lambda$updateRadioTextColor$15(this.f$0, this.f$1, (TextView)textView);
   }
}
