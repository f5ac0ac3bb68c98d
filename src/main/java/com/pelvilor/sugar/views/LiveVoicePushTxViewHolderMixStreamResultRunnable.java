/*
 * Carries one mix-stream answer from the HTTP callback onto the holder's handler, so that the
 * parsing and any repeated mix request run there and not on the thread that delivered the answer.
 */
package com.pelvilor.sugar.views;

/**
 * Forwards the captured result to LiveVoicePushTxViewHolderMixStreamCallback.onSuccessRun along with its outer
 * instance.
 */
public final class LiveVoicePushTxViewHolderMixStreamResultRunnable implements Runnable {

    private final LiveVoicePushTxViewHolderMixStreamCallback callback;
    private final String result;

    public LiveVoicePushTxViewHolderMixStreamResultRunnable(LiveVoicePushTxViewHolderMixStreamCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        LiveVoicePushTxViewHolderMixStreamCallback.onSuccessRun(callback, result);
    }
}
