/*
 * Stateless RxJava Consumer that casts each value to Throwable and passes it to
 * AgencyGameRecord._lambda$initObservable$8, with no receiver object involved.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class _$$Lambda$AgencyGameRecord$PDwGMm_OP_4_fTyv6Ei1pp1oGYU implements Consumer {
    /**
     * One shared instance is enough because the class holds no fields besides this one.
     */
    public static final /* synthetic */ _$$Lambda$AgencyGameRecord$PDwGMm_OP_4_fTyv6Ei1pp1oGYU INSTANCE = new _$$Lambda$AgencyGameRecord$PDwGMm_OP_4_fTyv6Ei1pp1oGYU();

    private /* synthetic */ _$$Lambda$AgencyGameRecord$PDwGMm_OP_4_fTyv6Ei1pp1oGYU() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyGameRecord._lambda$initObservable$8((Throwable) obj);
    }
}
