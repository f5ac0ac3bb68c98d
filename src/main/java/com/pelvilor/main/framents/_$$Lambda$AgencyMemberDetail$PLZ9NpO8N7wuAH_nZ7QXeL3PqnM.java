/*
 * RxJava Consumer that forwards each SubordinateDataBean, together with the captured
 * AgencyMemberDetail, to AgencyMemberDetail._lambda$initObservable$21; an item of another type
 * makes the cast throw ClassCastException.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.SubordinateDataBean;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMemberDetail$PLZ9NpO8N7wuAH_nZ7QXeL3PqnM implements Consumer {
    private final AgencyMemberDetail f$0;

    public _$$Lambda$AgencyMemberDetail$PLZ9NpO8N7wuAH_nZ7QXeL3PqnM(AgencyMemberDetail agencyMemberDetail) {
        this.f$0 = agencyMemberDetail;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMemberDetail._lambda$initObservable$21(this.f$0, (SubordinateDataBean) obj);
    }
}
