/*
 * Consumer of group names that pairs each name with the list captured at construction and calls
 * DailyTaskActivity.lambdaGroup; every name gets the same list object.
 */
package com.pelvilor.main.activity;

import java.util.List;
import java.util.function.Consumer;

public final class DailyTaskGroupNameConsumer implements Consumer {

    private final DailyTaskActivity activity;
    private final List list;

    public DailyTaskGroupNameConsumer(DailyTaskActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void accept(Object groupName) {
        DailyTaskActivity.lambdaGroup(activity, list, (String) groupName);
    }
}
