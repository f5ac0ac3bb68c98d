/*
 * Runnable that captures a GameDataUtil, a GameConfigBean and a GameDataHandler. On run it hands
 * all three to GameDataUtil._lambda$null$0, so the work can be deferred.
 */
package com.pelvilor.game.utils;

import com.pelvilor.game.bean.GameConfigBean;
import com.pelvilor.game.handle.GameDataHandler;

public final class GameDataUtilNull0Runnable implements Runnable {
    private final GameDataUtil f$0;
    private final GameConfigBean f$1;
    private final GameDataHandler f$2;

    public GameDataUtilNull0Runnable(GameDataUtil gameDataUtil, GameConfigBean gameConfigBean, GameDataHandler gameDataHandler) {
        this.f$0 = gameDataUtil;
        this.f$1 = gameConfigBean;
        this.f$2 = gameDataHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Objects are passed by reference, so changes made to the config or handler before run are
        // visible to the call.
        GameDataUtil._lambda$null$0(this.f$0, this.f$1, this.f$2);
    }
}
