/*
 * EventListener that forwards each callback's argument array, unchanged, to
 * LivePlayTxViewHolder.onInitEvent along with the holder captured at construction.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.common.interfaces.EventListener;

public final class LivePlayTxViewHolderEventListener implements EventListener {


    private final LivePlayTxViewHolder holder;

    public LivePlayTxViewHolderEventListener(LivePlayTxViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCallBack(Object[] args) {
        LivePlayTxViewHolder.onInitEvent(holder, args);
    }
}
