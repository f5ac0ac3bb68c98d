/*
 * Runnable that, each time it is run, calls LiveAudienceViewHolder.onInitDelayed with the holder
 * captured at construction.
 */
package com.pelvilor.sugar.views;

public final class LiveAudienceViewHolderDelayedRunnable implements Runnable {

    private final LiveAudienceViewHolder holder;

    public LiveAudienceViewHolderDelayedRunnable(LiveAudienceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        LiveAudienceViewHolder.onInitDelayed(holder);
    }
}
