/*
 * Handler.Callback that delegates every Message to LiveRoomScrollAdapter.handleSelectMessage and
 * returns its boolean as is; true tells the Handler to skip its own handleMessage.
 */
package com.pelvilor.sugar.adapter;

import android.os.Handler;
import android.os.Message;

public final class LiveRoomScrollAdapterHandlerCallback implements Handler.Callback {
    private final LiveRoomScrollAdapter adapter;

    public LiveRoomScrollAdapterHandlerCallback(LiveRoomScrollAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean handleMessage(Message message) {
        return LiveRoomScrollAdapter.handleSelectMessage(adapter, message);
    }
}
