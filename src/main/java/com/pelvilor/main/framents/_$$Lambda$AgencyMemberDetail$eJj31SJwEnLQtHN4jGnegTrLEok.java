/*
 * java.util.function Consumer that passes each Bundle, with the AgencyMemberDetail captured at
 * construction, to AgencyMemberDetail._lambda$onCreate$0; unlike the RxJava variants its accept
 * declares no checked exception.
 */
package com.pelvilor.main.framents;

import android.os.Bundle;

import java.util.function.Consumer;

public final class _$$Lambda$AgencyMemberDetail$eJj31SJwEnLQtHN4jGnegTrLEok implements Consumer {
    private final AgencyMemberDetail f$0;

    public _$$Lambda$AgencyMemberDetail$eJj31SJwEnLQtHN4jGnegTrLEok(AgencyMemberDetail agencyMemberDetail) {
        this.f$0 = agencyMemberDetail;
    }

    @Override
    public final void accept(Object obj) {
        AgencyMemberDetail._lambda$onCreate$0(this.f$0, (Bundle) obj);
    }
}
