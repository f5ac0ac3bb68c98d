/*
 * Stateless Consumer of Throwables, reached through one shared INSTANCE, that hands each Throwable
 * to the static AgencyBind._lambda$initObservable$10 without any AgencyBind object.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$AgencyBind$r02QjV_A9t21qC6bCbyxucvRvhA implements Consumer {
    /**
     * With no captured state, one instance is reused, and the private constructor prevents others.
     */
    public static final _$$Lambda$AgencyBind$r02QjV_A9t21qC6bCbyxucvRvhA INSTANCE = new _$$Lambda$AgencyBind$r02QjV_A9t21qC6bCbyxucvRvhA();

    private _$$Lambda$AgencyBind$r02QjV_A9t21qC6bCbyxucvRvhA() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyBind._lambda$initObservable$10((Throwable) obj);
    }
}
