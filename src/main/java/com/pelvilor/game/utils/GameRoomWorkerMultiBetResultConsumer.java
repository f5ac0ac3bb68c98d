/*
 * Consumer of String values that forwards each one, with its bound GameRoomWorker, to
 * GameRoomWorker._lambda$MultiBet_Result$7.
 */
package com.pelvilor.game.utils;

import java.util.function.Consumer;

public final class GameRoomWorkerMultiBetResultConsumer implements Consumer {
    private final GameRoomWorker f$0;

    public GameRoomWorkerMultiBetResultConsumer(GameRoomWorker gameRoomWorker) {
        this.f$0 = gameRoomWorker;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Input that is not a String throws ClassCastException at the cast.
        GameRoomWorker._lambda$MultiBet_Result$7(this.f$0, (String) obj);
    }
}
