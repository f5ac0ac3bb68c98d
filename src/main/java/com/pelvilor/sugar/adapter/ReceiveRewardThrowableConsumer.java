/*
 * Passes each Throwable it receives, together with the adapter fixed at construction, to
 * DailyTaskAdapter2._lambda$receiveReward$3; ReceiveRewardErrorConsumer routes to
 * _lambda$receiveReward$7 instead.
 */
package com.pelvilor.sugar.adapter;

import io.reactivex.functions.Consumer;

public final class ReceiveRewardThrowableConsumer implements Consumer {
    private final DailyTaskAdapter2 f$0;

    public ReceiveRewardThrowableConsumer(DailyTaskAdapter2 adapter) {
        f$0 = adapter;
    }

    @Override
    public final void accept(Object o) throws Exception {
        DailyTaskAdapter2._lambda$receiveReward$3(f$0, (Throwable) o);
    }
}
