/*
 * Stateless RxJava Consumer that casts each value to Throwable and passes it to
 * AgencyHierarchy._lambda$initObservable$3, with no receiver object involved.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyHierarchy$z6iKZMUytb_zmsmwQQwq2ANTqto implements Consumer {
    /**
     * With nothing captured, this one shared instance serves every caller.
     */
    public static final /* synthetic */ _$$Lambda$AgencyHierarchy$z6iKZMUytb_zmsmwQQwq2ANTqto INSTANCE = new _$$Lambda$AgencyHierarchy$z6iKZMUytb_zmsmwQQwq2ANTqto();

    private /* synthetic */ _$$Lambda$AgencyHierarchy$z6iKZMUytb_zmsmwQQwq2ANTqto() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyHierarchy._lambda$initObservable$3((Throwable) obj);
    }
}
