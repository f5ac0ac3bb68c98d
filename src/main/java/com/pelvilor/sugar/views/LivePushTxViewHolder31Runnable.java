package com.pelvilor.sugar.views;

/**
 * Forwards a result string to LivePushTxViewHolder$3$1.onSuccessRun with its captured outer
 * instance.
 */
public final class LivePushTxViewHolder31Runnable implements Runnable {

    private final LivePushTxViewHolder$3$1 outer;
    private final String result;

    public LivePushTxViewHolder31Runnable(LivePushTxViewHolder$3$1 outer, String result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run() {
        LivePushTxViewHolder$3$1.onSuccessRun(outer, result);
    }
}
