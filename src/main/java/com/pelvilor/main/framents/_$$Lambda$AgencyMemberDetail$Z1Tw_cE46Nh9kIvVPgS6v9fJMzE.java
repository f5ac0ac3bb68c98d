/*
 * RxJava Consumer that casts each item to SubordinateDataBean and hands it, along with the
 * captured AgencyMemberDetail, to AgencyMemberDetail._lambda$initObservable$22; a wrong item type
 * throws ClassCastException.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.SubordinateDataBean;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMemberDetail$Z1Tw_cE46Nh9kIvVPgS6v9fJMzE implements Consumer {
    private final AgencyMemberDetail f$0;

    public _$$Lambda$AgencyMemberDetail$Z1Tw_cE46Nh9kIvVPgS6v9fJMzE(AgencyMemberDetail agencyMemberDetail) {
        this.f$0 = agencyMemberDetail;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMemberDetail._lambda$initObservable$22(this.f$0, (SubordinateDataBean) obj);
    }
}
