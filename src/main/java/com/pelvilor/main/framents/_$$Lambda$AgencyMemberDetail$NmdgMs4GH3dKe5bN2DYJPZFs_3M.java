/*
 * RxJava Consumer casting each item to Integer and calling
 * AgencyMemberDetail._lambda$initObservable$10 with it and the AgencyMemberDetail held since
 * construction; a null item passes the cast unchanged.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMemberDetail$NmdgMs4GH3dKe5bN2DYJPZFs_3M implements Consumer {
    private final AgencyMemberDetail f$0;

    public _$$Lambda$AgencyMemberDetail$NmdgMs4GH3dKe5bN2DYJPZFs_3M(AgencyMemberDetail agencyMemberDetail) {
        this.f$0 = agencyMemberDetail;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMemberDetail._lambda$initObservable$10(this.f$0, (Integer) obj);
    }
}
