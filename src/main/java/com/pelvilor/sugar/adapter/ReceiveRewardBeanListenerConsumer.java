/*
 * Consumer that fixes one UserReceiveDailyTaskRewardBean at construction and, for each
 * ITaskListener it accepts, calls DailyTaskAdapter2._lambda$null$5 with that bean and the
 * listener; any non-listener input throws ClassCastException.
 */
package com.pelvilor.sugar.adapter;

import com.pelvilor.sugar.bean.UserReceiveDailyTaskRewardBean;
import com.pelvilor.sugar.interfaces.ITaskListener;

import java.util.function.Consumer;

public final class ReceiveRewardBeanListenerConsumer implements Consumer {
    private final UserReceiveDailyTaskRewardBean f$0;

    public ReceiveRewardBeanListenerConsumer(UserReceiveDailyTaskRewardBean bean) {
        f$0 = bean;
    }

    @Override
    public final void accept(Object o) {
        DailyTaskAdapter2._lambda$null$5(f$0, (ITaskListener) o);
    }
}
