/*
 * java.util.function.Supplier bound to one AgencyBind; each get call runs
 * AgencyBind._lambda$showLoadingDialog$1 for it afresh and returns its result, nothing is cached.
 */
package com.pelvilor.main.framents;

import java.util.function.Supplier;

public final class _$$Lambda$AgencyBind$7zuFFrjz728P4zph3_Rs1BHF0dY implements Supplier {
    private final AgencyBind f$0;

    public _$$Lambda$AgencyBind$7zuFFrjz728P4zph3_Rs1BHF0dY(AgencyBind agencyBind) {
        this.f$0 = agencyBind;
    }

    @Override
    public final Object get() {
        return AgencyBind._lambda$showLoadingDialog$1(this.f$0);
    }
}
