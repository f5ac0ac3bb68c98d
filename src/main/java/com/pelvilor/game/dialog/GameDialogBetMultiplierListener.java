/*
 * Routes the confirm action of GameDialogSetMultiplier back to a GameDialogBet. The chosen int
 * values, the darkBet flag and the dialog itself reach _lambda$editMulti$4 unchanged.
 */
package com.pelvilor.game.dialog;

import android.support.v4.app.DialogFragment;

public final class GameDialogBetMultiplierListener implements GameDialogSetMultiplier.ActionListener {

    private final GameDialogBet bet;
    public GameDialogBetMultiplierListener(GameDialogBet bet) {
        this.bet = bet;
    }

    @Override
    public final void onConfirmClick(int[] values, boolean darkBet, DialogFragment dialog) {
        GameDialogBet._lambda$editMulti$4(bet, values, darkBet, dialog);
    }
}
