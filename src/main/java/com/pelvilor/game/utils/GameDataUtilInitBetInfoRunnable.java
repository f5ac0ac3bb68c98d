/*
 * Runnable that captures a GameDataUtil, a Handler, a GameConfigBean, a GameDataHandler and a
 * List. On run it passes all five to GameDataUtil._lambda$initGameBetInfo$1, so the call can be
 * deferred to another thread or queue.
 */
package com.pelvilor.game.utils;

import android.os.Handler;

import com.pelvilor.game.bean.GameConfigBean;
import com.pelvilor.game.handle.GameDataHandler;

import java.util.List;

public final class GameDataUtilInitBetInfoRunnable implements Runnable {
    private final GameDataUtil f$0;
    private final Handler f$1;
    private final GameConfigBean f$2;
    private final GameDataHandler f$3;
    private final List f$4;

    public GameDataUtilInitBetInfoRunnable(GameDataUtil gameDataUtil, Handler handler, GameConfigBean gameConfigBean, GameDataHandler gameDataHandler, List list) {
        this.f$0 = gameDataUtil;
        this.f$1 = handler;
        this.f$2 = gameConfigBean;
        this.f$3 = gameDataHandler;
        this.f$4 = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The argument order matches the static method's parameters. The list is held by
        // reference, so changes made to it before run are seen by the call.
        GameDataUtil._lambda$initGameBetInfo$1(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4);
    }
}
