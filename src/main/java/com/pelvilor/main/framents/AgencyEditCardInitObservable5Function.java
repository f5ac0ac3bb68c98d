/*
 * Stateless RxJava Function that casts each item to ImDataItem and returns the result of
 * AgencyEditCard._lambda$initObservable$5; it needs no captured state, so callers share INSTANCE.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.ImDataItem;

import io.reactivex.functions.Function;

public final class AgencyEditCardInitObservable5Function implements Function {
    public static final AgencyEditCardInitObservable5Function INSTANCE = new AgencyEditCardInitObservable5Function();

    private AgencyEditCardInitObservable5Function() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return AgencyEditCard._lambda$initObservable$5((ImDataItem) obj);
    }
}
