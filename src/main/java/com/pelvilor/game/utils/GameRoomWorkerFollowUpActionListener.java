/*
 * GameDialogBet.ActionListener that runs when the dialog's confirm action fires. It passes the
 * list and the dialog fragment to GameRoomWorker._lambda$followUp$5, along with the bound
 * GameRoomWorker.
 */
package com.pelvilor.game.utils;

import android.support.v4.app.DialogFragment;

import com.pelvilor.game.dialog.GameDialogBet;

import java.util.List;

public final class GameRoomWorkerFollowUpActionListener implements GameDialogBet.ActionListener {
    private final GameRoomWorker f$0;

    public GameRoomWorkerFollowUpActionListener(GameRoomWorker gameRoomWorker) {
        this.f$0 = gameRoomWorker;
    }

    @Override // com.pelvilor.game.dialog.GameDialogBet.ActionListener
    public final void onConfirmClick(List list, DialogFragment dialogFragment) {
        // The list and the fragment reach the static method exactly as the dialog supplied them.
        GameRoomWorker._lambda$followUp$5(this.f$0, list, dialogFragment);
    }
}
