/*
 * Predicate fixed to one group name: it tests each UserGetDailyTasksBean with
 * DailyTaskActivity.lambdaGroupMatch(groupName, bean) and returns that result.
 */
package com.pelvilor.main.activity;

import com.pelvilor.sugar.bean.UserGetDailyTasksBean;

import java.util.function.Predicate;

public final class DailyTaskGroupPredicate implements Predicate {

    private final String groupName;

    public DailyTaskGroupPredicate(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public final boolean test(Object bean) {
        return DailyTaskActivity.lambdaGroupMatch(groupName, (UserGetDailyTasksBean) bean);
    }
}
