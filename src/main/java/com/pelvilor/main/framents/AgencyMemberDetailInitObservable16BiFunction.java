/*
 * Stateless RxJava BiFunction that combines two values by delegating to
 * AgencyMemberDetail._lambda$initObservable$16 and returning its result unchanged.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.BiFunction;

public final class AgencyMemberDetailInitObservable16BiFunction implements BiFunction {
    public static final AgencyMemberDetailInitObservable16BiFunction INSTANCE = new AgencyMemberDetailInitObservable16BiFunction();

    private AgencyMemberDetailInitObservable16BiFunction() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) throws Exception {
        // The first argument must be an Integer and the second a String, or the casts throw
        // ClassCastException.
        return AgencyMemberDetail._lambda$initObservable$16((Integer) obj, (String) obj2);
    }
}
