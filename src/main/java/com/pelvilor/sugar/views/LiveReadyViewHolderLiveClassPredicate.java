/*
 * Stateless Predicate, shared as INSTANCE, that casts each candidate to LiveClassBean and keeps or
 * drops it according to the boolean LiveReadyViewHolder.onFilterLiveClass returns.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.common.bean.LiveClassBean;

import java.util.function.Predicate;

public final class LiveReadyViewHolderLiveClassPredicate implements Predicate {

    public static final LiveReadyViewHolderLiveClassPredicate INSTANCE = new LiveReadyViewHolderLiveClassPredicate();

    private LiveReadyViewHolderLiveClassPredicate() {
    }

    @Override
    public final boolean test(Object liveClassBean) {
        return LiveReadyViewHolder.onFilterLiveClass((LiveClassBean) liveClassBean);
    }
}
