package com.pelvilor.sugar.views;

/**
 * Forwards a result string to LivePushTxViewHolder$3.onSuccessRun with its captured outer
 * instance.
 */
public final class LivePushTxViewHolder3Runnable implements Runnable {

    private final LivePushTxViewHolder$3 outer;
    private final String result;

    public LivePushTxViewHolder3Runnable(LivePushTxViewHolder$3 outer, String result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run() {
        LivePushTxViewHolder$3.onSuccessRun(outer, result);
    }
}
