package com.pelvilor.sugar.views;

/**
 * Forwards the captured result to LiveVoicePushTxViewHolderMixStreamAgainCallback.onSuccessRun along with its outer
 * instance.
 */
public final class LiveVoicePushTxViewHolderMixStreamAgainResultRunnable implements Runnable {

    private final LiveVoicePushTxViewHolderMixStreamAgainCallback outer;
    private final String result;

    public LiveVoicePushTxViewHolderMixStreamAgainResultRunnable(LiveVoicePushTxViewHolderMixStreamAgainCallback outer, String result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run() {
        LiveVoicePushTxViewHolderMixStreamAgainCallback.onSuccessRun(outer, result);
    }
}
