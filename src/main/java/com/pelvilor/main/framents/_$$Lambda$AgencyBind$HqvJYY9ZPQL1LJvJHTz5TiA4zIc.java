/*
 * Function bound to one AgencyBind that maps a Throwable to whatever AgencyBind._lambda$null$4
 * returns for that AgencyBind and Throwable.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final class _$$Lambda$AgencyBind$HqvJYY9ZPQL1LJvJHTz5TiA4zIc implements Function {
    private final AgencyBind f$0;

    public _$$Lambda$AgencyBind$HqvJYY9ZPQL1LJvJHTz5TiA4zIc(AgencyBind agencyBind) {
        this.f$0 = agencyBind;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // Any item that is not a Throwable fails this cast with ClassCastException.
        return AgencyBind._lambda$null$4(this.f$0, (Throwable) obj);
    }
}
