package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

/**
 * Stateless RxJava Consumer that casts each value to Throwable and passes it to
 * AgencyGameRecord._lambda$initObservable$16, so a non-Throwable value raises ClassCastException.
 */
public final /* synthetic */ class _$$Lambda$AgencyGameRecord$eBhpkjor4MAlycNEdWOeW5AdleI implements Consumer {
    /**
     * No captured state, so one shared instance serves every caller.
     */
    public static final /* synthetic */ _$$Lambda$AgencyGameRecord$eBhpkjor4MAlycNEdWOeW5AdleI INSTANCE = new _$$Lambda$AgencyGameRecord$eBhpkjor4MAlycNEdWOeW5AdleI();

    private /* synthetic */ _$$Lambda$AgencyGameRecord$eBhpkjor4MAlycNEdWOeW5AdleI() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyGameRecord._lambda$initObservable$16((Throwable) obj);
    }
}
