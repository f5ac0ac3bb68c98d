/*
 * RxJava Consumer tied to one AgencyGameRecord: each value is cast to String and sent with that
 * object to the static _lambda$initObservable$6.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyGameRecord$PRZVch0qTQ8FqtCZL03RGi5XqR8 implements Consumer {
    /**
     * Fixed at construction and never reassigned, so every call targets the same AgencyGameRecord.
     */
    private final /* synthetic */ AgencyGameRecord f$0;

    public /* synthetic */ _$$Lambda$AgencyGameRecord$PRZVch0qTQ8FqtCZL03RGi5XqR8(AgencyGameRecord agencyGameRecord) {
        this.f$0 = agencyGameRecord;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyGameRecord._lambda$initObservable$6(this.f$0, (String) obj);
    }
}
