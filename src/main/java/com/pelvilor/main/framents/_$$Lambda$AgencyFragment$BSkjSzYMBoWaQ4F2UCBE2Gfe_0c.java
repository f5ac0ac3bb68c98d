/*
 * Filters AgencyButtonBean items by the boolean from the static
 * AgencyFragment._lambda$initObservable$53, dropping every item for which it returns false.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.AgencyButtonBean;

import io.reactivex.functions.Predicate;

public final class _$$Lambda$AgencyFragment$BSkjSzYMBoWaQ4F2UCBE2Gfe_0c implements Predicate {
    /**
     * Shared across all uses because the predicate holds no state.
     */
    public static final _$$Lambda$AgencyFragment$BSkjSzYMBoWaQ4F2UCBE2Gfe_0c INSTANCE = new _$$Lambda$AgencyFragment$BSkjSzYMBoWaQ4F2UCBE2Gfe_0c();

    private _$$Lambda$AgencyFragment$BSkjSzYMBoWaQ4F2UCBE2Gfe_0c() {
    }

    @Override
    public final boolean test(Object obj) throws Exception {
        // A thrown exception, including ClassCastException for a non-AgencyButtonBean item,
        // propagates and ends the stream with an error.
        return AgencyFragment._lambda$initObservable$53((AgencyButtonBean) obj);
    }
}
