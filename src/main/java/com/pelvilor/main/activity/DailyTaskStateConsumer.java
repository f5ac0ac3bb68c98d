/*
 * RxJava consumer that casts each emission to StateData and hands it with the captured activity to
 * DailyTaskActivity.lambdaOnState.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.StateData;

import io.reactivex.functions.Consumer;

/**
 * 描述: 状态管理回调
 */
public final class DailyTaskStateConsumer implements Consumer {

    private final DailyTaskActivity activity;

    public DailyTaskStateConsumer(DailyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object t) throws Exception {
        DailyTaskActivity.lambdaOnState(activity, (StateData) t);
    }
}
