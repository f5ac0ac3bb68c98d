/*
 * Handler.Callback that lets a GameRewardDialogFragment process the messages a Handler delivers.
 */
package com.pelvilor.game.dialog;

import android.os.Handler;
import android.os.Message;

public final class GameRewardDialogFragmentHandlerCallback implements Handler.Callback {
    private final GameRewardDialogFragment fragment;

    public GameRewardDialogFragmentHandlerCallback(GameRewardDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // When this returns true, Handler skips its own handleMessage. When it returns false, the
        // Handler's default handling still runs.
        return GameRewardDialogFragment._lambda$setWindowAttributes$0(this.fragment, message);
    }
}
