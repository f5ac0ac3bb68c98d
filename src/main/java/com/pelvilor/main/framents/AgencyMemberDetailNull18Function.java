/*
 * RxJava Function bound to one AgencyMemberDetail that turns a Throwable into whatever
 * AgencyMemberDetail._lambda$null$18 returns for that instance and error.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class AgencyMemberDetailNull18Function implements Function {
    private final AgencyMemberDetail agencyMemberDetail;

    public AgencyMemberDetailNull18Function(AgencyMemberDetail agencyMemberDetail) {
        this.agencyMemberDetail = agencyMemberDetail;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // A non-Throwable input fails this cast before the handler runs.
        return AgencyMemberDetail._lambda$null$18(this.agencyMemberDetail, (Throwable) obj);
    }
}
