/*
 * Carries the push address read when the first live check found the room live; when the handler
 * runs it after the delay, onSuccessRun tries the push again and, on failure, starts the last live
 * check.
 */
package com.pelvilor.sugar.views;

/**
 * Forwards a result string to LivePushTxViewHolderRetryLiveCheckCallback.onSuccessRun with its captured outer
 * instance.
 */
public final class LivePushTxViewHolderRetryPushRunnable implements Runnable {

    private final LivePushTxViewHolderRetryLiveCheckCallback callback;
    private final String pushUrl;

    public LivePushTxViewHolderRetryPushRunnable(LivePushTxViewHolderRetryLiveCheckCallback callback, String pushUrl) {
        this.callback = callback;
        this.pushUrl = pushUrl;
    }

    @Override
    public final void run() {
        // The callback is passed along so a failed push can build the last-retry callback from it.
        LivePushTxViewHolderRetryLiveCheckCallback.onSuccessRun(callback, pushUrl);
    }
}
