/*
 * RxJava Consumer casting each item to String and handing it, with the AgencyMemberDetail captured
 * at construction, to AgencyMemberDetail._lambda$initObservable$25; other item types throw
 * ClassCastException.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyMemberDetail$7m_dmdt3pnNCULyJ69GPQk69Nn8 implements Consumer {
    private final AgencyMemberDetail f$0;

    public _$$Lambda$AgencyMemberDetail$7m_dmdt3pnNCULyJ69GPQk69Nn8(AgencyMemberDetail agencyMemberDetail) {
        this.f$0 = agencyMemberDetail;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyMemberDetail._lambda$initObservable$25(this.f$0, (String) obj);
    }
}
