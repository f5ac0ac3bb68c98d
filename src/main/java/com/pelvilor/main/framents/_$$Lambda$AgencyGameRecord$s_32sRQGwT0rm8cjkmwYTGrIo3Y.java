/*
 * RxJava Action bound to one AgencyGameRecord: each run call takes no value and just invokes the
 * static _lambda$initObservable$3 with that object.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Action;

public final /* synthetic */ class _$$Lambda$AgencyGameRecord$s_32sRQGwT0rm8cjkmwYTGrIo3Y implements Action {
    private final /* synthetic */ AgencyGameRecord f$0;

    public /* synthetic */ _$$Lambda$AgencyGameRecord$s_32sRQGwT0rm8cjkmwYTGrIo3Y(AgencyGameRecord agencyGameRecord) {
        this.f$0 = agencyGameRecord;
    }

    @Override
    public final void run() throws Exception {
        // Any exception thrown by the target propagates out of run, which declares throws
        // Exception.
        AgencyGameRecord._lambda$initObservable$3(this.f$0);
    }
}
