/*
 * Stateless RxJava Consumer that casts each value to Throwable and forwards it to
 * AgencyHierarchy._lambda$initObservable$5, so a non-Throwable value throws ClassCastException.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyHierarchy$uWKloo_bygcr93FsoNWaUQo57IE implements Consumer {
    /**
     * Holds no state, so one shared instance serves all subscribers.
     */
    public static final /* synthetic */ _$$Lambda$AgencyHierarchy$uWKloo_bygcr93FsoNWaUQo57IE INSTANCE = new _$$Lambda$AgencyHierarchy$uWKloo_bygcr93FsoNWaUQo57IE();

    private /* synthetic */ _$$Lambda$AgencyHierarchy$uWKloo_bygcr93FsoNWaUQo57IE() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyHierarchy._lambda$initObservable$5((Throwable) obj);
    }
}
