/*
 * Stateless EventListener that hands the callback arguments straight to the static
 * GameDialogBet._lambda$new$2. No dialog is captured, so the one INSTANCE can be reused.
 */
package com.pelvilor.game.dialog;

import com.pelvilor.common.interfaces.EventListener;

public final class GameDialogBetCallback2 implements EventListener {
    public static final GameDialogBetCallback2 INSTANCE = new GameDialogBetCallback2();

    private GameDialogBetCallback2() {
    }

    @Override
    public final void onCallBack(Object[] args) {
        GameDialogBet._lambda$new$2(args);
    }
}
