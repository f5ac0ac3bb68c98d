/*
 * Predicate bound to one LiveBean; test casts its argument to LiveBean, so any other type throws
 * ClassCastException, and returns what ActiveAdapter.Vh._lambda$saveWatchedLive$0 decides for the
 * pair.
 */
package com.pelvilor.main.adapter;

import com.pelvilor.common.bean.LiveBean;

import java.util.function.Predicate;

public final class ActiveViewHolderWatchedLivePredicate implements Predicate {
    private final LiveBean f$0;

    public ActiveViewHolderWatchedLivePredicate(LiveBean liveBean) {
        this.f$0 = liveBean;
    }

    @Override
    public final boolean test(Object obj) {
        return ActiveAdapter.Vh._lambda$saveWatchedLive$0(this.f$0, (LiveBean) obj);
    }
}
