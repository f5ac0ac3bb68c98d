/*
 * Combines an Integer and a String into one value through the static
 * AgencyFragment._lambda$initObservable$15, for operators that merge two sources pairwise.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.BiFunction;

public final class _$$Lambda$AgencyFragment$YXxz_wevd3Lbl4VHQn0vGHTlx20 implements BiFunction {
    /**
     * Stateless, so one shared instance serves all combinations.
     */
    public static final _$$Lambda$AgencyFragment$YXxz_wevd3Lbl4VHQn0vGHTlx20 INSTANCE = new _$$Lambda$AgencyFragment$YXxz_wevd3Lbl4VHQn0vGHTlx20();

    private _$$Lambda$AgencyFragment$YXxz_wevd3Lbl4VHQn0vGHTlx20() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) throws Exception {
        // Argument order is fixed: the first must be an Integer and the second a String, so
        // swapping the two sources fails with ClassCastException.
        return AgencyFragment._lambda$initObservable$15((Integer) obj, (String) obj2);
    }
}
