package com.pelvilor.main.views;

/**
 * Runnable that runs MainHomeViewHolder.startFollowChecks. It keeps the holder reachable until
 * executed.
 */
public final class MainHomeViewHolderStartChecksRunnable implements Runnable {
    private final MainHomeViewHolder holder;

    public MainHomeViewHolderStartChecksRunnable(MainHomeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        MainHomeViewHolder.startFollowChecks(this.holder);
    }
}
