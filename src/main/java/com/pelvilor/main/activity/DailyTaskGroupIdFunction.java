/*
 * Stateless java.util.function.Function, shared via INSTANCE, mapping each UserGetDailyTasksBean
 * to the value of its getGroupId.
 */
package com.pelvilor.main.activity;

import com.pelvilor.sugar.bean.UserGetDailyTasksBean;

import java.util.function.Function;

public final class DailyTaskGroupIdFunction implements Function {

    public static final DailyTaskGroupIdFunction INSTANCE = new DailyTaskGroupIdFunction();

    @Override
    public final Object apply(Object bean) {
        return ((UserGetDailyTasksBean) bean).getGroupId();
    }

    /**
     * Private so INSTANCE stays the only instance.
     */
    private DailyTaskGroupIdFunction() {
    }
}
