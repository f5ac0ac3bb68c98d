/*
 * RxJava Consumer that casts each item to String and passes it, with the adapter held since
 * construction, to DailyTaskAdapter2._lambda$receiveReward$2.
 */
package com.pelvilor.sugar.adapter;

import io.reactivex.functions.Consumer;

public final class ReceiveRewardStringConsumer implements Consumer {
    private final DailyTaskAdapter2 f$0;

    public ReceiveRewardStringConsumer(DailyTaskAdapter2 adapter) {
        f$0 = adapter;
    }

    @Override
    public final void accept(Object o) throws Exception {
        DailyTaskAdapter2._lambda$receiveReward$2(f$0, (String) o);
    }
}
