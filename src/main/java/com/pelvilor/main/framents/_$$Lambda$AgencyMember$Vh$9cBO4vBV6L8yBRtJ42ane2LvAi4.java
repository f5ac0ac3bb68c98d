/*
 * java.util.function Consumer forwarding each element, cast to SubMemberBean, to
 * AgencyMember.Vh._lambda$onClick$1 with the AgencyMember.Vh held since construction; its accept
 * declares no checked exception.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.SubMemberBean;

import java.util.function.Consumer;

public final class _$$Lambda$AgencyMember$Vh$9cBO4vBV6L8yBRtJ42ane2LvAi4 implements Consumer {
    private final AgencyMember.Vh f$0;

    public _$$Lambda$AgencyMember$Vh$9cBO4vBV6L8yBRtJ42ane2LvAi4(AgencyMember.Vh vh) {
        this.f$0 = vh;
    }

    @Override
    public final void accept(Object obj) {
        AgencyMember.Vh._lambda$onClick$1(this.f$0, (SubMemberBean) obj);
    }
}
