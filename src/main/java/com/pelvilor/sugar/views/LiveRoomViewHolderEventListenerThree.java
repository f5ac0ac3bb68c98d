/*
 * EventListener that forwards each callback's argument array, unchanged, to
 * LiveRoomViewHolder.onInitCallbackThree along with the holder captured at construction.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.common.interfaces.EventListener;

public final class LiveRoomViewHolderEventListenerThree implements EventListener {

    private final LiveRoomViewHolder holder;

    public LiveRoomViewHolderEventListenerThree(LiveRoomViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCallBack(Object[] args) {
        LiveRoomViewHolder.onInitCallbackThree(holder, args);
    }
}
