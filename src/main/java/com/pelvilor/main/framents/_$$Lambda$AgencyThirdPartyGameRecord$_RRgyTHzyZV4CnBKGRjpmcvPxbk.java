/*
 * Java consumer that forwards each Bundle, together with the AgencyThirdPartyGameRecord stored at
 * construction, to the static _lambda$onCreate$0 method; a non-Bundle argument fails the cast.
 */
package com.pelvilor.main.framents;

import android.os.Bundle;

import java.util.function.Consumer;

public final class _$$Lambda$AgencyThirdPartyGameRecord$_RRgyTHzyZV4CnBKGRjpmcvPxbk implements Consumer {
   private final AgencyThirdPartyGameRecord f$0;

   public _$$Lambda$AgencyThirdPartyGameRecord$_RRgyTHzyZV4CnBKGRjpmcvPxbk(AgencyThirdPartyGameRecord record) {
      this.f$0 = record;
   }

   public final void accept(Object bundle) {
      AgencyThirdPartyGameRecord._lambda$onCreate$0(this.f$0, (Bundle)bundle);
   }
}
