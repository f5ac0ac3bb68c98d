/*
 * RxJava Consumer forwarding each SubMemberBean, paired with the AgencyMemberDetail held since
 * construction, to AgencyMemberDetail._lambda$initObservable$8; items of other types fail the cast
 * with ClassCastException.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.SubMemberBean;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMemberDetail$YHNy5L3a8g_xhRiy_uKhMT25iaw implements Consumer {
    private final AgencyMemberDetail f$0;

    public _$$Lambda$AgencyMemberDetail$YHNy5L3a8g_xhRiy_uKhMT25iaw(AgencyMemberDetail agencyMemberDetail) {
        this.f$0 = agencyMemberDetail;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMemberDetail._lambda$initObservable$8(this.f$0, (SubMemberBean) obj);
    }
}
