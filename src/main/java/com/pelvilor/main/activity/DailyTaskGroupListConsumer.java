/*
 * RxJava consumer that casts each emission to a raw List and passes it with the captured activity
 * to DailyTaskActivity.lambdaGroupList.
 */
package com.pelvilor.main.activity;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class DailyTaskGroupListConsumer implements Consumer {
    private final DailyTaskActivity activity;

    public DailyTaskGroupListConsumer(DailyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object list) {
        DailyTaskActivity.lambdaGroupList(activity, (List) list);
    }
}
