/*
 * RxJava Consumer that passes each emitted CurrencyBean, together with the AgencyMemberDetail
 * supplied to its constructor, to AgencyMemberDetail._lambda$initObservable$2; other item types
 * throw ClassCastException.
 */
package com.pelvilor.main.framents;

import com.pelvilor.common.bean.CurrencyBean;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMemberDetail$9aP0MCVdqt_xQr7kk42XCUUDcEc implements Consumer {
    private final AgencyMemberDetail f$0;

    public _$$Lambda$AgencyMemberDetail$9aP0MCVdqt_xQr7kk42XCUUDcEc(AgencyMemberDetail agencyMemberDetail) {
        this.f$0 = agencyMemberDetail;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMemberDetail._lambda$initObservable$2(this.f$0, (CurrencyBean) obj);
    }
}
