/*
 * RxJava Function mapping each android.util.Pair, with the AgencyMemberDetail captured at
 * construction, to the result of AgencyMemberDetail._lambda$initObservable$20; the Pair is cast
 * raw, so its element types go unchecked here.
 */
package com.pelvilor.main.framents;

import android.util.Pair;

import io.reactivex.functions.Function;

public final class _$$Lambda$AgencyMemberDetail$pSxQWTpVOa98kPMFb1yeWwnJu9E implements Function {
    private final AgencyMemberDetail f$0;

    public _$$Lambda$AgencyMemberDetail$pSxQWTpVOa98kPMFb1yeWwnJu9E(AgencyMemberDetail agencyMemberDetail) {
        this.f$0 = agencyMemberDetail;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return AgencyMemberDetail._lambda$initObservable$20(this.f$0, (Pair) obj);
    }
}
