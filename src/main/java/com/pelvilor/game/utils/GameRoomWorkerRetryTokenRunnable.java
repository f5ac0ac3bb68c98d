/*
 * Runnable that calls GameRoomWorker._lambda$retryGetGameTokenInfo$2 for the bound GameRoomWorker,
 * so the retry can be scheduled rather than run at once.
 */
package com.pelvilor.game.utils;

public final class GameRoomWorkerRetryTokenRunnable implements Runnable {
    private final GameRoomWorker f$0;

    public GameRoomWorkerRetryTokenRunnable(GameRoomWorker gameRoomWorker) {
        this.f$0 = gameRoomWorker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GameRoomWorker._lambda$retryGetGameTokenInfo$2(this.f$0);
    }
}
