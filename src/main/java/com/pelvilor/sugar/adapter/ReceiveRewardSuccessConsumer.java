/*
 * RxJava Consumer that casts each item to UserReceiveDailyTaskRewardBean and hands it, with the
 * adapter captured at construction, to DailyTaskAdapter2._lambda$receiveReward$6; any other item
 * type throws ClassCastException.
 */
package com.pelvilor.sugar.adapter;

import com.pelvilor.sugar.bean.UserReceiveDailyTaskRewardBean;

import io.reactivex.functions.Consumer;

public final class ReceiveRewardSuccessConsumer implements Consumer {
    private final DailyTaskAdapter2 f$0;

    public ReceiveRewardSuccessConsumer(DailyTaskAdapter2 adapter) {
        f$0 = adapter;
    }

    @Override
    public final void accept(Object o) throws Exception {
        DailyTaskAdapter2._lambda$receiveReward$6(f$0, (UserReceiveDailyTaskRewardBean) o);
    }
}
