package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

/**
 * RxJava Consumer holding one AgencyGameRecord; each value is cast to String and passed with that
 * object to the static _lambda$initObservable$7.
 */
public final /* synthetic */ class _$$Lambda$AgencyGameRecord$njDnzDR7EnGpSu1ySd09NUOhQRo implements Consumer {
    /**
     * Holding this reference keeps the bound AgencyGameRecord reachable while the consumer is
     * referenced.
     */
    private final /* synthetic */ AgencyGameRecord f$0;

    public /* synthetic */ _$$Lambda$AgencyGameRecord$njDnzDR7EnGpSu1ySd09NUOhQRo(AgencyGameRecord agencyGameRecord) {
        this.f$0 = agencyGameRecord;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyGameRecord._lambda$initObservable$7(this.f$0, (String) obj);
    }
}
