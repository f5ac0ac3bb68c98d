/*
 * Shared stateless Consumer that calls preReceiveDailyTaskReward on the object it is given;
 * passing anything other than an ITaskListener throws ClassCastException.
 */
package com.pelvilor.sugar.adapter;

import com.pelvilor.sugar.interfaces.ITaskListener;

import java.util.function.Consumer;

public final class PreReceiveRewardConsumer implements Consumer {
    public static final PreReceiveRewardConsumer INSTANCE = new PreReceiveRewardConsumer();

    private PreReceiveRewardConsumer() {

    }

    @Override
    public final void accept(Object o) {
        ((ITaskListener) o).preReceiveDailyTaskReward();
    }
}
