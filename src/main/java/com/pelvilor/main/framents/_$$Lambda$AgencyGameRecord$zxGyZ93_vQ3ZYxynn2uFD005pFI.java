/*
 * Stateless RxJava Function that casts each input to CharSequence and returns whatever
 * AgencyGameRecord._lambda$initObservable$14 produces for it.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Function;

public final /* synthetic */ class _$$Lambda$AgencyGameRecord$zxGyZ93_vQ3ZYxynn2uFD005pFI implements Function {
    /**
     * Holds nothing, so one shared instance serves all uses.
     */
    public static final /* synthetic */ _$$Lambda$AgencyGameRecord$zxGyZ93_vQ3ZYxynn2uFD005pFI INSTANCE = new _$$Lambda$AgencyGameRecord$zxGyZ93_vQ3ZYxynn2uFD005pFI();

    private /* synthetic */ _$$Lambda$AgencyGameRecord$zxGyZ93_vQ3ZYxynn2uFD005pFI() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // A non-CharSequence input throws ClassCastException before the target runs; null passes
        // the cast.
        return AgencyGameRecord._lambda$initObservable$14((CharSequence) obj);
    }
}
