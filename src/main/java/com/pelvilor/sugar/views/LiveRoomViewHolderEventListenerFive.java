/*
 * EventListener that forwards each callback's argument array, unchanged, to
 * LiveRoomViewHolder.onInitCallbackFive along with the holder captured at construction.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.common.interfaces.EventListener;

public final class LiveRoomViewHolderEventListenerFive implements EventListener {

    private final LiveRoomViewHolder holder;

    public LiveRoomViewHolderEventListenerFive(LiveRoomViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCallBack(Object[] args) {
        LiveRoomViewHolder.onInitCallbackFive(holder, args);
    }
}
