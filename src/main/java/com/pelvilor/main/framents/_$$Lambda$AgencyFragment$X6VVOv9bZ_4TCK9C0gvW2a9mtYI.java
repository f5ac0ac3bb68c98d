/*
 * Filters AgencyButtonBean items by the boolean result of the static
 * AgencyFragment._lambda$initObservable$35.
 */
package com.pelvilor.main.framents;

import com.pelvilor.main.bean.AgencyButtonBean;

import io.reactivex.functions.Predicate;

public final class _$$Lambda$AgencyFragment$X6VVOv9bZ_4TCK9C0gvW2a9mtYI implements Predicate {
    /**
     * Holds no state, so a single shared instance is reused.
     */
    public static final _$$Lambda$AgencyFragment$X6VVOv9bZ_4TCK9C0gvW2a9mtYI INSTANCE = new _$$Lambda$AgencyFragment$X6VVOv9bZ_4TCK9C0gvW2a9mtYI();

    private _$$Lambda$AgencyFragment$X6VVOv9bZ_4TCK9C0gvW2a9mtYI() {
    }

    @Override
    public final boolean test(Object obj) throws Exception {
        return AgencyFragment._lambda$initObservable$35((AgencyButtonBean) obj);
    }
}
