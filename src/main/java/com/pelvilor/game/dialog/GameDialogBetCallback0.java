/*
 * Adapts an EventListener callback to a GameDialogBet. Each callback passes the captured dialog
 * and the raw argument array to _lambda$new$0.
 */
package com.pelvilor.game.dialog;

import com.pelvilor.common.interfaces.EventListener;

public final class GameDialogBetCallback0 implements EventListener {

    private final GameDialogBet bet;
    public GameDialogBetCallback0(GameDialogBet bet) {
        this.bet = bet;
    }

    @Override
    public final void onCallBack(Object[] args) {
        GameDialogBet._lambda$new$0(bet, args);
    }
}
