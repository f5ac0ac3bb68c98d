/*
 * Runnable that holds one LiveChatBean and, on run, passes it to the static
 * GameRoomWorker._lambda$showFollowBet$4. No GameRoomWorker instance is captured.
 */
package com.pelvilor.game.utils;

import com.pelvilor.common.bean.LiveChatBean;

public final class GameRoomWorkerShowFollowBetRunnable implements Runnable {
    private final LiveChatBean f$0;

    public GameRoomWorkerShowFollowBetRunnable(LiveChatBean liveChatBean) {
        this.f$0 = liveChatBean;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GameRoomWorker._lambda$showFollowBet$4(this.f$0);
    }
}
