/*
 * Stateless RxJava predicate shared through INSTANCE; it casts each item to UserGetDailyTasksBean
 * and returns the result of DailyTaskActivity.lambdaFetchDailyTask.
 */
package com.pelvilor.main.activity;

import com.pelvilor.sugar.bean.UserGetDailyTasksBean;

import io.reactivex.functions.Predicate;

public final class DailyTaskFetchPredicate implements Predicate {

    public static final DailyTaskFetchPredicate INSTANCE = new DailyTaskFetchPredicate();

    @Override
    public final boolean test(Object bean) throws Exception {
        return DailyTaskActivity.lambdaFetchDailyTask((UserGetDailyTasksBean) bean);
    }

    /**
     * Private so INSTANCE stays the only instance.
     */
    private DailyTaskFetchPredicate() {
    }
}
