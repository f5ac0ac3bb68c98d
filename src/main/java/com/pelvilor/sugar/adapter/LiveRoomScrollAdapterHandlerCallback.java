package com.pelvilor.sugar.adapter;

import android.os.Handler;
import android.os.Message;

/**
 * Returning true marks the message handled and skips the Handler's own handleMessage. Returning
 * false lets it run.
 */
public final class LiveRoomScrollAdapterHandlerCallback implements Handler.Callback {
    private final LiveRoomScrollAdapter f$0;

    public LiveRoomScrollAdapterHandlerCallback(LiveRoomScrollAdapter adapter) {
        f$0 = adapter;
    }

    @Override
    public final boolean handleMessage(Message message) {
        return LiveRoomScrollAdapter._lambda$new$0(f$0, message);
    }
}
