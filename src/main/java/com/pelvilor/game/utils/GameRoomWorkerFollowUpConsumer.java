/*
 * Consumer of Boolean values that calls GameRoomWorker._lambda$followUp$6 with a bound
 * GameRoomWorker and Context for each value it accepts.
 */
package com.pelvilor.game.utils;

import android.content.Context;

import java.util.function.Consumer;

public final class GameRoomWorkerFollowUpConsumer implements Consumer {
    private final GameRoomWorker f$0;
    private final Context f$1;

    public GameRoomWorkerFollowUpConsumer(GameRoomWorker gameRoomWorker, Context context) {
        this.f$0 = gameRoomWorker;
        this.f$1 = context;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Accepted values must be Boolean. A null passes the cast and reaches the static method as
        // null.
        GameRoomWorker._lambda$followUp$6(this.f$0, this.f$1, (Boolean) obj);
    }
}
