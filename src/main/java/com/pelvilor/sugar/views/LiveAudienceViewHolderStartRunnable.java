/*
 * Runnable that calls LiveAudienceViewHolder.onInitStart for the captured holder each time it is
 * executed.
 */
package com.pelvilor.sugar.views;

public final class LiveAudienceViewHolderStartRunnable implements Runnable {

    private final LiveAudienceViewHolder holder;

    public LiveAudienceViewHolderStartRunnable(LiveAudienceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        LiveAudienceViewHolder.onInitStart(holder);
    }
}
