/*
 * Shared stateless Consumer that calls fetchDailyTask on the object it receives; any argument that
 * is not an ITaskListener throws ClassCastException.
 */
package com.pelvilor.sugar.adapter;

import com.pelvilor.sugar.interfaces.ITaskListener;

import java.util.function.Consumer;

public final class FetchDailyTaskConsumer implements Consumer {
    public static final FetchDailyTaskConsumer INSTANCE = new FetchDailyTaskConsumer();

    private FetchDailyTaskConsumer() {
    }

    @Override
    public final void accept(Object o) {
        ((ITaskListener) o).fetchDailyTask();
    }
}
