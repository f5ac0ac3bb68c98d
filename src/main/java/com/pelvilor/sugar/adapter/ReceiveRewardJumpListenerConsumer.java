/*
 * Consumer that keeps the String given at construction and, for each ITaskListener it accepts,
 * calls DailyTaskAdapter2._lambda$null$1 with that String and the listener.
 */
package com.pelvilor.sugar.adapter;

import com.pelvilor.sugar.interfaces.ITaskListener;

import java.util.function.Consumer;

public final class ReceiveRewardJumpListenerConsumer implements Consumer {
    private final String f$0;

    public ReceiveRewardJumpListenerConsumer(String s) {
        f$0 = s;
    }

    @Override
    public final void accept(Object o) {
        DailyTaskAdapter2._lambda$null$1(f$0, (ITaskListener) o);

    }
}
