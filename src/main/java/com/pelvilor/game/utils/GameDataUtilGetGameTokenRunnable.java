package com.pelvilor.game.utils;

/**
 * Runnable that calls getGameToken on the captured GameDataUtil each time it runs.
 */
public final class GameDataUtilGetGameTokenRunnable implements Runnable {
    private final GameDataUtil f$0;

    public GameDataUtilGetGameTokenRunnable(GameDataUtil gameDataUtil) {
        this.f$0 = gameDataUtil;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.f$0.getGameToken();
    }
}
