/*
 * Shared RxJava Predicate whose test casts its input to UserReceiveDailyTaskRewardBean and returns
 * the result of DailyTaskAdapter2._lambda$receiveReward$4; any exception from that call propagates
 * out of test.
 */
package com.pelvilor.sugar.adapter;

import com.pelvilor.sugar.bean.UserReceiveDailyTaskRewardBean;

import io.reactivex.functions.Predicate;

public final class ReceiveRewardCheckPredicate implements Predicate {
    public static final ReceiveRewardCheckPredicate INSTANCE = new ReceiveRewardCheckPredicate();

    private ReceiveRewardCheckPredicate() {
    }

    @Override
    public final boolean test(Object o) throws Exception {
        return DailyTaskAdapter2._lambda$receiveReward$4((UserReceiveDailyTaskRewardBean) o);
    }
}
