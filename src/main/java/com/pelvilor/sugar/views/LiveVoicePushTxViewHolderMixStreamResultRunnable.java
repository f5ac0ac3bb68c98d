package com.pelvilor.sugar.views;

/**
 * Forwards the captured result to LiveVoicePushTxViewHolderMixStreamCallback.onSuccessRun along with its outer
 * instance.
 */
public final class LiveVoicePushTxViewHolderMixStreamResultRunnable implements Runnable {

    private final LiveVoicePushTxViewHolderMixStreamCallback outer;
    private final String result;

    public LiveVoicePushTxViewHolderMixStreamResultRunnable(LiveVoicePushTxViewHolderMixStreamCallback outer, String result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run() {
        LiveVoicePushTxViewHolderMixStreamCallback.onSuccessRun(outer, result);
    }
}
