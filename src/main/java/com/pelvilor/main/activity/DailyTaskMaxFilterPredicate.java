/*
 * Stateless java.util.function.Predicate shared via INSTANCE, returning
 * DailyTaskActivity.lambdaMaxFilter for each item cast to UserGetDailyTasksBean.
 */
package com.pelvilor.main.activity;

import com.pelvilor.sugar.bean.UserGetDailyTasksBean;

import java.util.function.Predicate;

public final class DailyTaskMaxFilterPredicate implements Predicate {

    public static final DailyTaskMaxFilterPredicate INSTANCE = new DailyTaskMaxFilterPredicate();

    @Override
    public final boolean test(Object bean) {
        return DailyTaskActivity.lambdaMaxFilter((UserGetDailyTasksBean) bean);
    }

    /**
     * Private so INSTANCE stays the only instance.
     */
    private DailyTaskMaxFilterPredicate() {
    }
}
