/*
 * Handler.Callback that passes every message with the captured holder to
 * LiveRoomViewHolder.onStartAnchorLiveTime and returns its boolean.
 */
package com.pelvilor.sugar.views;

import android.os.Handler;
import android.os.Message;

public final class LiveRoomViewHolderHandlerCallback implements Handler.Callback {

    private final LiveRoomViewHolder holder;

    public LiveRoomViewHolderHandlerCallback(LiveRoomViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        return LiveRoomViewHolder.onStartAnchorLiveTime(holder, msg);
    }
}
