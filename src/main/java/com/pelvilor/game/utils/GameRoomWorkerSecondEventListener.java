/*
 * EventListener that forwards each callback's argument array unchanged to
 * GameRoomWorker._lambda$new$0 with its bound GameRoomWorker. Apart from its target it matches the
 * other EventListener adapter.
 */
package com.pelvilor.game.utils;

import com.pelvilor.common.interfaces.EventListener;

public final class GameRoomWorkerSecondEventListener implements EventListener {
    private final GameRoomWorker f$0;

    public GameRoomWorkerSecondEventListener(GameRoomWorker gameRoomWorker) {
        this.f$0 = gameRoomWorker;
    }

    @Override // com.pelvilor.common.interfaces.EventListener
    public final void onCallBack(Object[] objArr) {
        GameRoomWorker._lambda$new$0(this.f$0, objArr);
    }
}
