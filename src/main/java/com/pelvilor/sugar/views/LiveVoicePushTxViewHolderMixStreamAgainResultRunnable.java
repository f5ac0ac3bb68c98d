/*
 * Carries one mix result onto the holder's handler, so that onSuccessRun updates mMixed on that
 * handler's thread and not inside the HTTP callback.
 */
package com.pelvilor.sugar.views;

/**
 * Forwards the captured result to LiveVoicePushTxViewHolderMixStreamAgainCallback.onSuccessRun along with its outer
 * instance.
 */
public final class LiveVoicePushTxViewHolderMixStreamAgainResultRunnable implements Runnable {

    /**
     * Both fields are fixed at construction, so each posted task applies exactly the result it was
     * created with.
     */
    private final LiveVoicePushTxViewHolderMixStreamAgainCallback callback;
    private final String result;

    public LiveVoicePushTxViewHolderMixStreamAgainResultRunnable(LiveVoicePushTxViewHolderMixStreamAgainCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        LiveVoicePushTxViewHolderMixStreamAgainCallback.onSuccessRun(callback, result);
    }
}
