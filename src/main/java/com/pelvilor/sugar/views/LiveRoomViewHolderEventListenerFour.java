/*
 * EventListener that forwards each callback's argument array, unchanged, to
 * LiveRoomViewHolder.onInitCallbackFour along with the holder captured at construction.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.common.interfaces.EventListener;

public final class LiveRoomViewHolderEventListenerFour implements EventListener {

    private final LiveRoomViewHolder holder;

    public LiveRoomViewHolderEventListenerFour(LiveRoomViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCallBack(Object[] args) {
        LiveRoomViewHolder.onInitCallbackFour(holder, args);
    }
}
