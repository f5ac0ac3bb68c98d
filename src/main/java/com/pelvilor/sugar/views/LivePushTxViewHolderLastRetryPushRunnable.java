/*
 * Carries the push address captured when the first retry's live check found the room still live;
 * when the holder's handler runs it after the delay, onSuccessRun tries the push one last time and
 * reports any failure to the holder.
 */
package com.pelvilor.sugar.views;

/**
 * Forwards a result string to LivePushTxViewHolderLastRetryLiveCheckCallback.onSuccessRun with its captured outer
 * instance.
 */
public final class LivePushTxViewHolderLastRetryPushRunnable implements Runnable {

    private final LivePushTxViewHolderLastRetryLiveCheckCallback callback;
    private final String pushUrl;

    public LivePushTxViewHolderLastRetryPushRunnable(LivePushTxViewHolderLastRetryLiveCheckCallback callback, String pushUrl) {
        this.callback = callback;
        this.pushUrl = pushUrl;
    }

    @Override
    public final void run() {
        // No check of the room's state happens here; the live check was done before this runnable
        // was posted.
        LivePushTxViewHolderLastRetryLiveCheckCallback.onSuccessRun(callback, pushUrl);
    }
}
