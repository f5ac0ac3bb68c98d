/*
 * Stateless java.util.function.Consumer shared via INSTANCE; it casts each item to
 * UserGetDailyTasksBean and passes it to DailyTaskActivity.lambdaMaxConsume.
 */
package com.pelvilor.main.activity;

import com.pelvilor.sugar.bean.UserGetDailyTasksBean;

import java.util.function.Consumer;

public final class DailyTaskMaxConsumer implements Consumer {

    public static final DailyTaskMaxConsumer INSTANCE = new DailyTaskMaxConsumer();

    @Override
    public final void accept(Object bean) {
        DailyTaskActivity.lambdaMaxConsume((UserGetDailyTasksBean) bean);
    }

    private DailyTaskMaxConsumer() {
    }
}
