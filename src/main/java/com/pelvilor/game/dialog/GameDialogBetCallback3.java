/*
 * Stateless EventListener that hands the callback arguments straight to the static
 * GameDialogBet._lambda$new$3. No dialog is captured, so the one INSTANCE can be reused.
 */
package com.pelvilor.game.dialog;

import com.pelvilor.common.interfaces.EventListener;

public final class GameDialogBetCallback3 implements EventListener {
    public static final GameDialogBetCallback3 INSTANCE = new GameDialogBetCallback3();

    private GameDialogBetCallback3() {
    }

    @Override
    public final void onCallBack(Object[] args) {
        GameDialogBet._lambda$new$3(args);
    }
}
