/*
 * RxJava consumer that casts each emitted task list to a raw List and passes it with the captured
 * activity to DailyTaskActivity.lambdaTaskList.
 */
package com.pelvilor.main.activity;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 描述: 处理任务列表的回调
 */
public final class DailyTaskTaskListConsumer implements Consumer {

    private final DailyTaskActivity activity;

    public DailyTaskTaskListConsumer(DailyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object list) {
        DailyTaskActivity.lambdaTaskList(activity, (List) list);
    }
}
