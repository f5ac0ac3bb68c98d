/*
 * EventListener that forwards each callback's argument array, unchanged, to
 * LiveRoomViewHolder.onInitCallbackTwo along with the holder captured at construction.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.common.interfaces.EventListener;

public final class LiveRoomViewHolderEventListenerTwo implements EventListener {

    private final LiveRoomViewHolder holder;

    public LiveRoomViewHolderEventListenerTwo(LiveRoomViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCallBack(Object[] args) {
        LiveRoomViewHolder.onInitCallbackTwo(holder, args);
    }
}
