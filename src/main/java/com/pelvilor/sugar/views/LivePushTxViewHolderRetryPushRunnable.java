package com.pelvilor.sugar.views;

/**
 * Forwards a result string to LivePushTxViewHolderRetryLiveCheckCallback.onSuccessRun with its captured outer
 * instance.
 */
public final class LivePushTxViewHolderRetryPushRunnable implements Runnable {

    private final LivePushTxViewHolderRetryLiveCheckCallback outer;
    private final String result;

    public LivePushTxViewHolderRetryPushRunnable(LivePushTxViewHolderRetryLiveCheckCallback outer, String result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run() {
        LivePushTxViewHolderRetryLiveCheckCallback.onSuccessRun(outer, result);
    }
}
