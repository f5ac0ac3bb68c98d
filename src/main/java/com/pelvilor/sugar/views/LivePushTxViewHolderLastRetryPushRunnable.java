package com.pelvilor.sugar.views;

/**
 * Forwards a result string to LivePushTxViewHolderLastRetryLiveCheckCallback.onSuccessRun with its captured outer
 * instance.
 */
public final class LivePushTxViewHolderLastRetryPushRunnable implements Runnable {

    private final LivePushTxViewHolderLastRetryLiveCheckCallback outer;
    private final String result;

    public LivePushTxViewHolderLastRetryPushRunnable(LivePushTxViewHolderLastRetryLiveCheckCallback outer, String result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run() {
        LivePushTxViewHolderLastRetryLiveCheckCallback.onSuccessRun(outer, result);
    }
}
