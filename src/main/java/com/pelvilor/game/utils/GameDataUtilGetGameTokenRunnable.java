/*
 * Runnable that calls getGameToken on the GameDataUtil it was built with, so the call can be
 * posted or run later.
 */
package com.pelvilor.game.utils;

public final class GameDataUtilGetGameTokenRunnable implements Runnable {
    private final GameDataUtil gameDataUtil;

    public GameDataUtilGetGameTokenRunnable(GameDataUtil gameDataUtil) {
        this.gameDataUtil = gameDataUtil;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.gameDataUtil.getGameToken();
    }
}
