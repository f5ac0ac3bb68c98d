/*
 * Adapts a java.util.function Consumer to AgencyMember._lambda$notifyDataChanged$6, passing the
 * held AgencyMember and each element cast to MemberBean; its accept declares no checked exception,
 * unlike the RxJava variants.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.MemberBean;

import java.util.function.Consumer;

public final class _$$Lambda$AgencyMember$2ROA5gi_2SSCjE6LO_2Fb_Mv54Y implements Consumer {
    private final AgencyMember f$0;

    public _$$Lambda$AgencyMember$2ROA5gi_2SSCjE6LO_2Fb_Mv54Y(AgencyMember agencyMember) {
        this.f$0 = agencyMember;
    }

    @Override
    public final void accept(Object obj) {
        AgencyMember._lambda$notifyDataChanged$6(this.f$0, (MemberBean) obj);
    }
}
