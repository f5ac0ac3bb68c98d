/*
 * Shared RxJava Predicate that casts its input to UserReceiveDailyTaskRewardBean and returns the
 * answer of DailyTaskAdapter2._lambda$receiveReward$0; it differs from ReceiveRewardCheckPredicate
 * only in that target.
 */
package com.pelvilor.sugar.adapter;

import com.pelvilor.sugar.bean.UserReceiveDailyTaskRewardBean;

import io.reactivex.functions.Predicate;

public final class ReceiveRewardFilterPredicate implements Predicate {
    public static final ReceiveRewardFilterPredicate INSTANCE = new ReceiveRewardFilterPredicate();

    private ReceiveRewardFilterPredicate() {
    }

    @Override
    public final boolean test(Object o) throws Exception {
        return DailyTaskAdapter2._lambda$receiveReward$0((UserReceiveDailyTaskRewardBean) o);
    }
}
