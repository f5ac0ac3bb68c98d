/*
 * java.util.function Consumer that hands each element, cast to OnItemClickListener, to
 * AgencyMember.Vh._lambda$null$0 together with the SubMemberBean captured at construction, so the
 * same bean reaches each listener it is applied to.
 */
package com.pelvilor.main.framents;

import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.main.bean.SubMemberBean;

import java.util.function.Consumer;

public final class _$$Lambda$AgencyMember$Vh$5lg4cCYm3JHYdSs9My9sTXpaRcc implements Consumer {
    private final SubMemberBean f$0;

    public _$$Lambda$AgencyMember$Vh$5lg4cCYm3JHYdSs9My9sTXpaRcc(SubMemberBean subMemberBean) {
        this.f$0 = subMemberBean;
    }

    @Override
    public final void accept(Object obj) {
        AgencyMember.Vh._lambda$null$0(this.f$0, (OnItemClickListener) obj);
    }
}
