/*
 * RxJava Consumer for RxBinding ViewPagerPageScrollEvent items: each event, with the
 * AgencyMemberDetail captured at construction, goes to
 * AgencyMemberDetail._lambda$initObservable$12, and any other item type throws ClassCastException.
 */
package com.pelvilor.main.framents;

import com.jakewharton.rxbinding2.support.v4.view.ViewPagerPageScrollEvent;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMemberDetail$UYilRO5qcpIrFIL6vKHVDuRD4jg implements Consumer {
    private final AgencyMemberDetail f$0;

    public _$$Lambda$AgencyMemberDetail$UYilRO5qcpIrFIL6vKHVDuRD4jg(AgencyMemberDetail agencyMemberDetail) {
        this.f$0 = agencyMemberDetail;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMemberDetail._lambda$initObservable$12(this.f$0, (ViewPagerPageScrollEvent) obj);
    }
}
