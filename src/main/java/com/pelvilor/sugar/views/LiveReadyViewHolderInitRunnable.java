/*
 * Runnable that invokes LiveReadyViewHolder.onInitRun for the holder captured at construction.
 */
package com.pelvilor.sugar.views;

public final class LiveReadyViewHolderInitRunnable implements Runnable {

    private final LiveReadyViewHolder holder;

    public LiveReadyViewHolderInitRunnable(LiveReadyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        LiveReadyViewHolder.onInitRun(holder);
    }
}
