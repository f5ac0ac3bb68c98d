/*
 * Bridges an RxJava Consumer to AgencyMember$1._lambda$getAdapter$1, passing the AgencyMember$1
 * given at construction and each emitted item cast to SubMemberBean; any other item type throws
 * ClassCastException.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.SubMemberBean;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMember$1$nELxLZ_FlaVaWB9W_qbr888HuUg implements Consumer {
    private final AgencyMember$1 f$0;

    public _$$Lambda$AgencyMember$1$nELxLZ_FlaVaWB9W_qbr888HuUg(AgencyMember$1 agencyMember$1) {
        this.f$0 = agencyMember$1;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMember$1._lambda$getAdapter$1(this.f$0, (SubMemberBean) obj);
    }
}
