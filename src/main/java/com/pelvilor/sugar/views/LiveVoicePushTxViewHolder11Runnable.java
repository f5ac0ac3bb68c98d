package com.pelvilor.sugar.views;

/**
 * Forwards the captured result to LiveVoicePushTxViewHolder$1$1.onSuccessRun along with its outer
 * instance.
 */
public final class LiveVoicePushTxViewHolder11Runnable implements Runnable {

    private final LiveVoicePushTxViewHolder$1$1 outer;
    private final String result;

    public LiveVoicePushTxViewHolder11Runnable(LiveVoicePushTxViewHolder$1$1 outer, String result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run() {
        LiveVoicePushTxViewHolder$1$1.onSuccessRun(outer, result);
    }
}
