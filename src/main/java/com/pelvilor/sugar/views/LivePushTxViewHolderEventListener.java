/*
 * EventListener that forwards each callback's argument array, unchanged, to
 * LivePushTxViewHolder.onInitEvent along with the holder captured at construction.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.common.interfaces.EventListener;

public final class LivePushTxViewHolderEventListener implements EventListener {

    private final LivePushTxViewHolder holder;

    public LivePushTxViewHolderEventListener(LivePushTxViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCallBack(Object[] args) {
        LivePushTxViewHolder.onInitEvent(holder, args);
    }
}
