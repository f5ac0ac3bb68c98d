/*
 * Runnable that hands the captured holder to LiveAudienceViewHolder.onRefreshRunnable each time it
 * is run.
 */
package com.pelvilor.sugar.views;

public final class LiveAudienceViewHolderRefreshRunnable implements Runnable {

    private final LiveAudienceViewHolder holder;

    public LiveAudienceViewHolderRefreshRunnable(LiveAudienceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        LiveAudienceViewHolder.onRefreshRunnable(holder);
    }
}
