/*
 * Runnable that fixes a holder and a link-mic flag at construction and, when run, passes both to
 * LivePlayTxViewHolder.onSetAnchorLinkMicRun.
 */
package com.pelvilor.sugar.views;

public final class LivePlayTxViewHolderAnchorLinkMicRunnable implements Runnable {

    private final LivePlayTxViewHolder holder;
    private final boolean linkMic;

    public LivePlayTxViewHolderAnchorLinkMicRunnable(LivePlayTxViewHolder holder, boolean linkMic) {
        this.holder = holder;
        this.linkMic = linkMic;
    }

    @Override
    public final void run() {
        LivePlayTxViewHolder.onSetAnchorLinkMicRun(holder, linkMic);
    }
}
