/*
 * Runnable that, when run, calls LiveLinkMicPlayTxViewHolder.onPlayRun with the captured holder
 * and url, so the call can be posted and performed later.
 */
package com.pelvilor.sugar.views;

public final class LiveLinkMicPlayTxViewHolderRunnable implements Runnable {

    private final LiveLinkMicPlayTxViewHolder holder;
    private final String url;

    public LiveLinkMicPlayTxViewHolderRunnable(LiveLinkMicPlayTxViewHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public final void run() {
        LiveLinkMicPlayTxViewHolder.onPlayRun(holder, url);
    }
}
