/*
 * RxJava Function that maps each Throwable, with the captured AgencyMemberDetail, to whatever
 * AgencyMemberDetail._lambda$null$19 returns, so an error item is turned into a value of that
 * method's choosing.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class _$$Lambda$AgencyMemberDetail$mtJy_XrmpSIASVWg6AxlBrnEnuE implements Function {
    private final AgencyMemberDetail f$0;

    public _$$Lambda$AgencyMemberDetail$mtJy_XrmpSIASVWg6AxlBrnEnuE(AgencyMemberDetail agencyMemberDetail) {
        this.f$0 = agencyMemberDetail;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return AgencyMemberDetail._lambda$null$19(this.f$0, (Throwable) obj);
    }
}
