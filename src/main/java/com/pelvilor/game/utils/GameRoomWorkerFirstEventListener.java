/*
 * EventListener that forwards each callback's argument array unchanged to
 * GameRoomWorker._lambda$new$1, together with the GameRoomWorker it was built for.
 */
package com.pelvilor.game.utils;

import com.pelvilor.common.interfaces.EventListener;

public final class GameRoomWorkerFirstEventListener implements EventListener {
    private final GameRoomWorker f$0;

    public GameRoomWorkerFirstEventListener(GameRoomWorker gameRoomWorker) {
        this.f$0 = gameRoomWorker;
    }

    @Override // com.pelvilor.common.interfaces.EventListener
    public final void onCallBack(Object[] objArr) {
        GameRoomWorker._lambda$new$1(this.f$0, objArr);
    }
}
