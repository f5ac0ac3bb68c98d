/*
 * Handler callback that delegates every message to onHandlerMessage with the held activity. The
 * boolean it returns tells the Handler whether the message counts as handled.
 */
package com.pelvilor.sugar.activity;

import android.os.Handler;
import android.os.Message;

public final class LauncherHandlerCallback implements Handler.Callback {

    private final LauncherActivity activity;

    public LauncherHandlerCallback(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        return LauncherActivity.onHandlerMessage(activity, message);
    }
}
