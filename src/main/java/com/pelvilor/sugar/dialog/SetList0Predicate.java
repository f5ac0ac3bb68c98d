/*
 * java.util.function.Predicate bound to one LiveRecommendViewDialogFragment; test casts each
 * element to LiveBean and returns the verdict of setList0 for that fragment and bean.
 */
package com.pelvilor.sugar.dialog;

import com.pelvilor.common.bean.LiveBean;

import java.util.function.Predicate;

public final class SetList0Predicate implements Predicate {
    private final LiveRecommendViewDialogFragment fragment;

    public SetList0Predicate(LiveRecommendViewDialogFragment liveRecommendViewDialogFragment) {
        this.fragment = liveRecommendViewDialogFragment;
    }

    @Override
    public final boolean test(Object o) {
        return LiveRecommendViewDialogFragment.setList0(this.fragment, (LiveBean) o);
    }
}
