/*
 * RxJava Consumer that passes each Throwable it receives, together with the adapter bound at
 * construction, to DailyTaskAdapter2._lambda$receiveReward$7.
 */
package com.pelvilor.sugar.adapter;

import io.reactivex.functions.Consumer;

public final class ReceiveRewardErrorConsumer implements Consumer {
    private final DailyTaskAdapter2 f$0;

    public ReceiveRewardErrorConsumer(DailyTaskAdapter2 adapter) {
        f$0 = adapter;
    }

    @Override
    public final void accept(Object o) throws Exception {
        DailyTaskAdapter2._lambda$receiveReward$7(f$0, (Throwable) o);
    }
}
