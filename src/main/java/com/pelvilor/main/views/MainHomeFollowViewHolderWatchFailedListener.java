/*
 * Event listener that hands each callback's argument array to
 * MainHomeFollowViewHolder.onWatchFailed with the holder captured at construction.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.interfaces.EventListener;

public final class MainHomeFollowViewHolderWatchFailedListener implements EventListener {
    private final MainHomeFollowViewHolder holder;

    public MainHomeFollowViewHolderWatchFailedListener(MainHomeFollowViewHolder holder) {
        this.holder = holder;
    }

    @Override // com.pelvilor.common.interfaces.EventListener
    public final void onCallBack(Object[] args) {
        // args goes through unchecked, so onWatchFailed must cope with whatever the emitter sent,
        // including none.
        MainHomeFollowViewHolder.onWatchFailed(this.holder, args);
    }
}
