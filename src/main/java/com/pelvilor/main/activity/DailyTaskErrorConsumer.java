/*
 * Casts each received error to Throwable and passes it with the captured activity to
 * DailyTaskActivity.lambdaOnError.
 */
package com.pelvilor.main.activity;

import io.reactivex.functions.Consumer;

/**
 * 描述: 异常触发回调
 */
public final class DailyTaskErrorConsumer implements Consumer {

    private final DailyTaskActivity activity;

    public DailyTaskErrorConsumer(DailyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object throwable) {
        DailyTaskActivity.lambdaOnError(activity, (Throwable) throwable);
    }
}
