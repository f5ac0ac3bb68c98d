/*
 * An RxJava Action that takes no input and, on each run, calls
 * AgencyGameRecord._lambda$initObservable$2 with the record object captured at construction.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Action;

public final class AgencyGameRecordInitObservable2Action implements Action {
    private final AgencyGameRecord f$0;

    public AgencyGameRecordInitObservable2Action(AgencyGameRecord agencyGameRecord) {
        this.f$0 = agencyGameRecord;
    }

    @Override
    public final void run() throws Exception {
        // Exceptions thrown here propagate to whoever invoked the action.
        AgencyGameRecord._lambda$initObservable$2(this.f$0);
    }
}
