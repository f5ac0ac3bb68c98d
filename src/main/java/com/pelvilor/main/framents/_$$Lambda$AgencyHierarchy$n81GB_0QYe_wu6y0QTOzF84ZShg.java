/*
 * java.util.function.Consumer bound to one AgencyHierarchy that casts each value to ProfileBean
 * and passes both to _lambda$copyUidToClipboard$0.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.ProfileBean;

import java.util.function.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyHierarchy$n81GB_0QYe_wu6y0QTOzF84ZShg implements Consumer {
    private final /* synthetic */ AgencyHierarchy f$0;

    public /* synthetic */ _$$Lambda$AgencyHierarchy$n81GB_0QYe_wu6y0QTOzF84ZShg(AgencyHierarchy agencyHierarchy) {
        this.f$0 = agencyHierarchy;
    }

    @Override
    public final void accept(Object obj) {
        AgencyHierarchy._lambda$copyUidToClipboard$0(this.f$0, (ProfileBean) obj);
    }
}
