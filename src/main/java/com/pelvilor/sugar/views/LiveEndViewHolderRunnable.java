/*
 * Runnable carrying a holder and a string; running it calls LiveEndViewHolder.onShowDataRun with
 * both values exactly as they were captured.
 */
package com.pelvilor.sugar.views;

public final class LiveEndViewHolderRunnable implements Runnable {

    private final LiveEndViewHolder holder;
    private final String data;

    public LiveEndViewHolderRunnable(LiveEndViewHolder holder, String data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void run() {
        LiveEndViewHolder.onShowDataRun(holder, data);
    }
}
