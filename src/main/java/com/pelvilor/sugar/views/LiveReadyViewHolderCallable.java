/*
 * Callable whose call returns whatever LiveReadyViewHolder.onNewCall yields for the captured
 * holder, letting any exception it throws propagate to the caller.
 */
package com.pelvilor.sugar.views;

import java.util.concurrent.Callable;

public final class LiveReadyViewHolderCallable implements Callable {

    private final LiveReadyViewHolder holder;

    public LiveReadyViewHolderCallable(LiveReadyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() throws Exception {
        return LiveReadyViewHolder.onNewCall(holder);
    }
}
